/*
 * Tests SplashActivity in three situations. Online, it copies the ad settings from the JSON
 * database into the preference manager and opens MainActivity after a delay that falls between 900
 * and 1000 ms. Offline, it shows the no-internet dialog, stores nothing and stays open. When the
 * database file cannot be read, it shows a toast with the error and still opens home.
 * `assertOfflineDialog` is also used by TextCategoryTest.
 */
package com.sytavo.halxidhaalesomaliyeed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.MainActivity;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.database.RiddleDatabase;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Keys under BestWishes/Ads/AdsId. The online test stores "v-" plus each key and expects each
     * preference to hold that value under the same key.
     */
    static final String[] IDS = {"AdmobBannerId", "AdmobInterstitalId", "admob_native_id", "ApplovinBannerId",
            "ApplovinInterstitalId", "ApplovinNativeId", "UnityBannerId", "UnityInterstitalId"};

    @Before
    public void setUp() {
        AppHost.attach();
    }

    /** The "No Internet Connection" dialog with its text, icon and "okk", which closes it. */
    static void assertOfflineDialog(Dialog dialog, CharSequence title) {
        assertEquals("No Internet Connection", title.toString());
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(dialog.getContext().getString(R.string.internet), message.getText().toString());
        ImageView icon = dialog.findViewById(android.R.id.icon);
        assertEquals(R.drawable.ic_signal, shadowOf(icon.getDrawable()).getCreatedFromResId());
        Button ok = dialog.findViewById(android.R.id.button1);
        assertEquals("okk", ok.getText().toString());
        ok.performClick();
        AppHost.advance(0);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlineStoresEachAdSettingUnderItsNameThenOpensHome() throws Exception {
        StringBuilder ids = new StringBuilder();
        for (String id : IDS) {
            // Builds `,"key":"v-key"` pairs; `substring(1)` below removes the leading comma.
            ids.append(",\"").append(id).append("\":\"v-").append(id).append('"');
        }
        AppHost.database("{\"BestWishes\":{\"Ads\":{\"AdsId\":{" + ids.substring(1)
                + "},\"BannerAndInterstitalAdType\":\"unity\",\"NativeAdType\":\"applovin\"}}}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No activity has started at 900 ms; the extra 100 ms starts it, which places the delay in
        // that window.
        AppHost.advance(900);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        AppHost.advance(100);
        for (String id : IDS) {
            assertEquals("v-" + id, RiddleDatabase.getPrefManager().getStatus(id));
        }
        assertEquals("unity", RiddleDatabase.getPrefManager().getStatus("BannerAndInterstitalAdType"));
        assertEquals("applovin", RiddleDatabase.getPrefManager().getStatus("NativeAdType"));
        assertTrue(splash.isFinishing());
        AppHost.launched(MainActivity.class);
    }

    @Test
    public void offlineShowsTheDialogAndReadsNothing() {
        AppHost.offline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.advance(2000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertOfflineDialog(dialog, ((TextView) dialog.findViewById(R.id.alertTitle)).getText());
        assertTrue(RiddleDatabase.getPrefManager().preferences.getAll().isEmpty());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void readErrorToastsItsMessageThenOpensHome() {
        // Points the database at a path that does not exist. The toast must start with the read
        // error and that path.
        System.setProperty("riddles.database", "/no/such/file.json");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.advance(1000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot read database file /no/such/file.json"));
        assertTrue(splash.isFinishing());
        AppHost.launched(MainActivity.class);
    }
}
