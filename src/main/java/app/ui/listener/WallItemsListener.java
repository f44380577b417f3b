/*
 * Fills WallActivity's allItems from a Firebase read. For each child whose "name" equals
 * categoryName, each entry under "image" is added as type 1 when its text parses as a URL and URI,
 * otherwise as type 3. When native ads are on and the native type resource is "admob", a type-2
 * entry follows every nativeAdInterval images. Each matching child then schedules a
 * WallLoadRunnable after 2000 ms; a failed read only stops the loading indicators.
 */
package app.ui.listener;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.sytavo.halxidhaalesomaliyeed.R;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.WallActivity;

import org.jetbrains.annotations.NotNull;

import app.model.WallItem;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.net.URL;
import java.util.Objects;

public final class WallItemsListener implements ValueEventListener {

    @NonNull @NotNull
    public final WallActivity activity;

    public WallItemsListener(@NonNull @NotNull WallActivity activity) {
        this.activity = activity;
    }

    // Read failed: stop the loading indicators
    @Override
    public void onCancelled(@NonNull @NotNull DatabaseError databaseError) {
        if (activity.swipeRefresh != null) {
            activity.swipeRefresh.setRefreshing(false);
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    // Adds the images of the entry matching the activity's title, with native ads in between
    @Override
    public void onDataChange(@NonNull @NotNull DataSnapshot dataSnapshot) {
        for (DataSnapshot ds: dataSnapshot.getChildren()) {
            // Objects.equals tolerates a missing "name" child without throwing.
            if (Objects.equals(ds.child("name").getValue(), activity.categoryName)) {
                for (DataSnapshot dss: ds.child("image").getChildren()) {
                    Log.w("ITEM_VALUE", dss.getValue() + "");
                    boolean isStringUrl = true;
                    try {
                        // A null value becomes the text "null", which has no protocol, so the URL
                        // constructor throws and the entry gets type 3.
                        new URL(dss.getValue() + "").toURI();
                    } catch (Exception e) {
                        isStringUrl = false;
                    }
                    if (isStringUrl)
                        activity.allItems.add(new WallItem(dss.getValue() + "", 1));
                    else activity.allItems.add(new WallItem(dss.getValue() + "", 3));

                    if (activity.nativeAdsEnabled) {
                        // With nativeAdInterval 3, the counter reaches 3 after the 3rd image,
                        // resets to 0, and the ad entry follows that image.
                        activity.itemCounter++;
                        if (activity.itemCounter == activity.nativeAdInterval) {
                            activity.itemCounter = 0;
                            // Ad entries carry a null value, unlike image entries.
                            if (Objects.equals(activity.getResources().getString(R.string.NATIVE_ADS_TYPE), "admob"))
                                activity.allItems.add(new WallItem(null, 2));
                        }
                    }
                }
                new Handler().postDelayed(new WallLoadRunnable(activity), 2000);
            }
        }
    }
}
