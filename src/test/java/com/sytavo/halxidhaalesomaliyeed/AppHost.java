package com.sytavo.halxidhaalesomaliyeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.ads.listener.CategoryAdapter;
import app.ads.listener.WishAdapter;
import app.database.RiddleDatabase;

/** Test helper: does the device's part around the app (providers, background tasks, clock, network). */
public final class AppHost {
    private AppHost() {
    }

    /** Call first in every test: fresh static state, the sample database, tasks run at once. */
    public static void attach() {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.sytavo.halxidhaalesomaliyeed.com.squareup.picasso");
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        RiddleDatabase.prefManager = null;
        CategoryAdapter.interstitialAd = null;
        WishAdapter.interstitialAd = null;
        System.clearProperty("riddles.database");
    }

    /** Points the stand-in database at a file holding this JSON. */
    public static void database(String json) throws IOException {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("riddles.database", file.getPath());
    }

    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** The activity that the app started last, launched as the device would. */
    public static <T extends Activity> T launched(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        advance(100);
        return activity;
    }

    /** A pull on the list: the indicator shows and the listener that the screen set runs. */
    public static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    public static void status(String key, String value) {
        RiddleDatabase.getPrefManager().editor.putString(key, value).commit();
    }
}
