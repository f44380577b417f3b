package app.ui.listener;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.MainActivity;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.SplashActivity;

import org.jetbrains.annotations.NotNull;

import app.database.RiddleDatabase;
import app.storage.StatusStore;

import d.c.d.o.b_2;
import d.c.d.o.c_2;
import d.c.d.o.o;

import java.util.Objects;

/**
 * Copies the ad configuration into the preferences, then always moves on to the main screen.
 */
public final class SplashConfigListener implements o {

    @NonNull @NotNull
    public final SplashActivity activity;

    public SplashConfigListener(@NonNull @NotNull SplashActivity activity) {
        this.activity = activity;
    }

    // Read failed: show the error message, then open the main screen with no ad values stored
    @Override
    public void a(@NonNull @NotNull c_2 databaseError) {
        // Concatenation prints a null message as "null".
        Toast.makeText(activity, "" + databaseError.d_4, Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    // Stores the ad configuration in the preferences, then opens the main screen
    @Override
    public void b(@NonNull @NotNull b_2 dataSnapshot) {
        // Entries with other names are ignored. If a name appears twice, the later value
        // overwrites the earlier one.
        for (b_2 dataSnapshot1 : dataSnapshot.b()) {
            if (Objects.equals(dataSnapshot1.c(), "AdsId")) {
                // Only when the node has children
                if (dataSnapshot1.a_4.p.q() > 0) {
                    for (b_2 dataSnapshot2 : dataSnapshot1.b()) {
                        // Each preference key is the exact text of the matched name, spelling
                        // included, so code reading these preferences must use the same keys.
                        if (Objects.equals(dataSnapshot2.c(), "AdmobBannerId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("AdmobBannerId", String.valueOf(dataSnapshot2.d()));
                            // commit() stores each value as soon as it is matched, so every value
                            // is written before the main screen starts.
                            prefs.editor.commit();
                        }
                        if (Objects.equals(dataSnapshot2.c(), "AdmobInterstitalId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("AdmobInterstitalId", String.valueOf(dataSnapshot2.d()));
                            prefs.editor.commit();
                        }
                        if (Objects.equals(dataSnapshot2.c(), "admob_native_id")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("admob_native_id", String.valueOf(dataSnapshot2.d()));
                            prefs.editor.commit();
                        }
                        if (Objects.equals(dataSnapshot2.c(), "ApplovinBannerId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("ApplovinBannerId", String.valueOf(dataSnapshot2.d()));
                            prefs.editor.commit();
                        }
                        if (Objects.equals(dataSnapshot2.c(), "ApplovinInterstitalId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("ApplovinInterstitalId", String.valueOf(dataSnapshot2.d()));
                            prefs.editor.commit();
                        }
                        if (Objects.equals(dataSnapshot2.c(), "ApplovinNativeId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("ApplovinNativeId", String.valueOf(dataSnapshot2.d()));
                            prefs.editor.commit();
                        }
                        if (Objects.equals(dataSnapshot2.c(), "UnityBannerId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("UnityBannerId", String.valueOf(dataSnapshot2.d()));
                            prefs.editor.commit();
                        }
                        if (Objects.equals(dataSnapshot2.c(), "UnityInterstitalId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("UnityInterstitalId", String.valueOf(dataSnapshot2.d()));
                            prefs.editor.commit();
                        }
                    }
                }
            }
            // These two type entries are read at the top level, not from inside "AdsId".
            if (Objects.equals(dataSnapshot1.c(), "BannerAndInterstitalAdType")) {
                StatusStore prefs = RiddleDatabase.getPrefManager();
                prefs.editor.putString("BannerAndInterstitalAdType", String.valueOf(dataSnapshot1.d()));
                prefs.editor.commit();
            }

            if (Objects.equals(dataSnapshot1.c(), "NativeAdType")) {
                StatusStore prefs = RiddleDatabase.getPrefManager();
                prefs.editor.putString("NativeAdType", String.valueOf(dataSnapshot1.d()));
                prefs.editor.commit();
            }

        }

        // Runs even when nothing matched, so the main screen can start with no ad values stored.
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing the splash means Back does not return to it.
        activity.finish();
    }
}
