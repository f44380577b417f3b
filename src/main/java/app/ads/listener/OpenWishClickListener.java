/*
 * Row click handler for WishAdapter that opens ShowActivity with the tapped item's text under the
 * "wishes" extra. An ad step runs only on one path, before the activity starts.
 */
package app.ads.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.WallItem;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.ShowActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenWishClickListener implements View.OnClickListener {

    public final WishAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        WishAdapter adapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // With interstitials off, showLoadingThenAd runs first; with them on, both later branches
        // start ShowActivity directly, so shouldShowAd does not change the result here.
        if (!adapter.isAdmobInterstitialEnabled()) {
            adapter.showLoadingThenAd();
            Context context = adapter.activity;
            Intent intent = new Intent(context, ShowActivity.class);
            // Items are looked up in fullList; a null entry sends a null extra instead of
            // throwing.
            WallItem wall = adapter.fullList.get(position);
            // The extra is the item's text (its image field), which ShowActivity shows whole.
            intent.putExtra("wishes", wall == null ? null : wall.image);
            context.startActivity(intent);
            return;
        }
        if (adapter.shouldShowAd()) {
            Context context = adapter.activity;
            Intent intent = new Intent(context, ShowActivity.class);
            WallItem wall = adapter.fullList.get(position);
            intent.putExtra("wishes", wall == null ? null : wall.image);
            context.startActivity(intent);
            return;
        }
        // Reached when interstitials are on and shouldShowAd returns false.
        Context context = adapter.activity;
        Intent intent = new Intent(context, ShowActivity.class);
        WallItem wall = adapter.fullList.get(position);
        intent.putExtra("wishes", wall == null ? null : wall.image);
        context.startActivity(intent);
    }

    public OpenWishClickListener(WishAdapter wish, int position) {
        this.owner = wish;
        this.position = position;
    }
}
