/*
 * Handles one Firebase read of the app's ad settings during the splash screen. On success it walks
 * the top-level children and copies two things into preferences through StatusStore's editor: the
 * ad unit ids found under "AdsId" and the two ad type strings. It commits after each write, then
 * opens MainActivity. On failure it shows the error and opens MainActivity without storing
 * anything. Both callbacks finish the splash activity, so whichever one runs ends the splash step.
 */
package app.ui.listener;

import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.MainActivity;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.SplashActivity;

import org.jetbrains.annotations.NotNull;

import app.database.RiddleDatabase;
import app.storage.StatusStore;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.Objects;

public final class SplashConfigListener implements ValueEventListener {

    /**
     * Splash screen used as the Context for toasts and intents; both callbacks finish it.
     */
    @NonNull @NotNull
    public final SplashActivity activity;

    public SplashConfigListener(@NonNull @NotNull SplashActivity activity) {
        this.activity = activity;
    }

    // Read failed: show the error message, then open the main screen with no ad values stored
    @Override
    public void onCancelled(@NonNull @NotNull DatabaseError databaseError) {
        // String concatenation makes the toast text a String even if the message is null, which
        // then shows as "null".
        Toast.makeText(activity, "" + databaseError.message, Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing after starting MainActivity drops the splash screen from the back stack, so
        // Back does not return to it.
        activity.finish();
    }

    // Stores the ad configuration in the preferences, then opens the main screen
    @Override
    public void onDataChange(@NonNull @NotNull DataSnapshot dataSnapshot) {
        // Top-level keys other than the three checked below are ignored, and each key writes its
        // own preference, so child order does not matter.
        for (DataSnapshot entry : dataSnapshot.getChildren()) {
            if (Objects.equals(entry.getKey(), "AdsId")) {
                // Only when the node has children
                if (entry.node.node.getChildCount() > 0) {
                    for (DataSnapshot idEntry : entry.getChildren()) {
                        // String.valueOf stores the value's text form, so a numeric id such as
                        // 12345 is saved as "12345".
                        if (Objects.equals(idEntry.getKey(), "AdmobBannerId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("AdmobBannerId", String.valueOf(idEntry.getValue()));
                            // Each match commits right away, so one snapshot can cause up to ten
                            // commits: eight ids plus the two type strings.
                            prefs.editor.commit();
                        }
                        // Keys are matched exactly, case and spelling included, so these names
                        // must match the database keys as written.
                        if (Objects.equals(idEntry.getKey(), "AdmobInterstitalId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("AdmobInterstitalId", String.valueOf(idEntry.getValue()));
                            prefs.editor.commit();
                        }
                        if (Objects.equals(idEntry.getKey(), "admob_native_id")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("admob_native_id", String.valueOf(idEntry.getValue()));
                            prefs.editor.commit();
                        }
                        if (Objects.equals(idEntry.getKey(), "ApplovinBannerId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("ApplovinBannerId", String.valueOf(idEntry.getValue()));
                            prefs.editor.commit();
                        }
                        if (Objects.equals(idEntry.getKey(), "ApplovinInterstitalId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("ApplovinInterstitalId", String.valueOf(idEntry.getValue()));
                            prefs.editor.commit();
                        }
                        if (Objects.equals(idEntry.getKey(), "ApplovinNativeId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("ApplovinNativeId", String.valueOf(idEntry.getValue()));
                            prefs.editor.commit();
                        }
                        if (Objects.equals(idEntry.getKey(), "UnityBannerId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("UnityBannerId", String.valueOf(idEntry.getValue()));
                            prefs.editor.commit();
                        }
                        if (Objects.equals(idEntry.getKey(), "UnityInterstitalId")) {
                            StatusStore prefs = RiddleDatabase.getPrefManager();
                            prefs.editor.putString("UnityInterstitalId", String.valueOf(idEntry.getValue()));
                            prefs.editor.commit();
                        }
                    }
                }
            }
            // These two keys are siblings of "AdsId", so they are stored even when "AdsId" is
            // missing or has no children.
            if (Objects.equals(entry.getKey(), "BannerAndInterstitalAdType")) {
                StatusStore prefs = RiddleDatabase.getPrefManager();
                prefs.editor.putString("BannerAndInterstitalAdType", String.valueOf(entry.getValue()));
                prefs.editor.commit();
            }

            if (Objects.equals(entry.getKey(), "NativeAdType")) {
                StatusStore prefs = RiddleDatabase.getPrefManager();
                prefs.editor.putString("NativeAdType", String.valueOf(entry.getValue()));
                prefs.editor.commit();
            }

        }

        // Runs after the loop, so an empty snapshot still leads to the main screen with nothing
        // stored.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
