package app.ui.listener;

import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;

import com.sytavo.halxidhaalesomaliyeed.R;
import com.sytavo.halxidhaalesomaliyeed.ui.activity.WallActivity;

import org.jetbrains.annotations.NotNull;

import app.model.WallItem;

import d.c.d.o.b_2;
import d.c.d.o.c_2;
import d.c.d.o.o;

import java.net.URL;
import java.util.Objects;

public final class WallItemsListener implements o {

    @NonNull @NotNull
    public final WallActivity activity;

    public WallItemsListener(@NonNull @NotNull WallActivity activity) {
        this.activity = activity;
    }

    // Read failed: stop the loading indicators
    @Override
    public void a(@NonNull @NotNull c_2 databaseError) {
        if (activity.swipeRefresh != null) {
            activity.swipeRefresh.setRefreshing(false);
        }
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    // Adds the images of the entry matching the activity's title, with native ads in between
    @Override
    public void b(@NonNull @NotNull b_2 dataSnapshot) {
        for (b_2 ds: dataSnapshot.b()) {
            // Every entry whose "name" equals the title is added. The loading indicators are left
            // to WallLoadRunnable, which nothing posts when no entry matches.
            if (Objects.equals(ds.a("name").d(), activity.categoryName)) {
                for (b_2 dss: ds.a("image").b()) {
                    Log.w("ITEM_VALUE", dss.d() + "");
                    // A value that parses as a URL and converts to a URI is type 1. Anything else
                    // is type 3, including a null value read as "null".
                    boolean isStringUrl = true;
                    try {
                        new URL(dss.d() + "").toURI();
                    } catch (Exception e) {
                        isStringUrl = false;
                    }
                    if (isStringUrl)
                        activity.allItems.add(new WallItem(dss.d() + "", 1));
                    else activity.allItems.add(new WallItem(dss.d() + "", 3));

                    if (activity.nativeAdsEnabled) {
                        // itemCounter persists on the activity. With nativeAdInterval 5, a slot
                        // follows every 5th image, counting across loads. Unlike the text screen,
                        // the slot carries a null value.
                        activity.itemCounter++;
                        if (activity.itemCounter == activity.nativeAdInterval) {
                            activity.itemCounter = 0;
                            if (Objects.equals(activity.getResources().getString(R.string.NATIVE_ADS_TYPE), "admob"))
                                activity.allItems.add(new WallItem(null, 2));
                        }
                    }
                }
                // Runs 2000 ms later on the calling thread's Looper, once for each matching entry.
                new Handler().postDelayed(new WallLoadRunnable(activity), 2000);
            }
        }
    }
}
