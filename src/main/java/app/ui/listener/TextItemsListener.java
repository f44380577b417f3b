package app.ui.listener;

import android.util.Log;

import androidx.annotation.NonNull;

import com.sytavo.halxidhaalesomaliyeed.R;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextActivity;

import org.jetbrains.annotations.NotNull;

import app.model.WallItem;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.net.URL;
import java.util.Objects;

/**
 * Fills activity.items with the images of the entry named by activity.title.
 */
public final class TextItemsListener implements ValueEventListener {

    @NonNull @NotNull
    public final TextActivity activity;

    public TextItemsListener(@NonNull @NotNull TextActivity activity) {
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
            // Every entry whose "name" equals the title is added. When no entry matches, the
            // refresh indicator and loading dialog are left running.
            if (Objects.equals(ds.child("name").getValue(), activity.title)) {
                for (DataSnapshot dss: ds.child("image").getChildren()) {
                    Log.w("ITEM_VALUE", dss.getValue() + "");
                    // A value that parses as a URL and converts to a URI becomes a type 1 item.
                    // Anything else becomes type 3, including a null value, which is read as
                    // "null".
                    boolean isStringUrl = true;
                    try {
                        new URL(dss.getValue() + "").toURI();
                    } catch (Exception e) {
                        isStringUrl = false;
                    }
                    if (isStringUrl)
                        activity.items.add(new WallItem(dss.getValue() + "", 1));
                    else activity.items.add(new WallItem(dss.getValue() + "", 3));

                    if (activity.nativeAdsEnabled) {
                        // itemCounter lives on the activity, so the spacing carries over between
                        // loads. With nativeAdInterval 4, a slot follows the 4th, 8th and 12th
                        // image. The counter resets even when the type is not "admob", and then no
                        // slot is added.
                        activity.itemCounter++;
                        if (activity.itemCounter == activity.nativeAdInterval) {
                            activity.itemCounter = 0;
                            // The type 2 slot reuses the preceding image's value.
                            if (Objects.equals(activity.getResources().getString(R.string.NATIVE_ADS_TYPE), "admob"))
                                activity.items.add(new WallItem(dss.getValue() + "", 2));
                        }
                    }
                }
                if (activity.swipeRefresh != null) {
                    activity.swipeRefresh.setRefreshing(false);
                }
                // Notify the adapter that the data set changed
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
            }
        }

    }
}
