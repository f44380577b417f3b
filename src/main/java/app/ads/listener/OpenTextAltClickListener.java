/*
 * Row click handler for CategoryAdapter that runs an ad step chosen from the adapter's state and
 * then opens TextActivity for the row at the stored position.
 */
package app.ads.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenTextAltClickListener implements View.OnClickListener {

    public final CategoryAdapter owner;
    public final int position;

    /**
     * Every path opens TextActivity straight after the ad step, with the item's title as "Name".
     */
    @Override
    public final void onClick(View view) {
        CategoryAdapter adapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // When isAdmobInterstitialEnabled is false, the adapter only preloads an interstitial, so
        // no ad appears on this click.
        if (!adapter.isAdmobInterstitialEnabled()) {
            adapter.preloadInterstitialAd();
            Context context = adapter.activity;
            Intent intent = new Intent(context, TextActivity.class);
            // The position is looked up in displayedItems at click time, so it must still be in
            // range then or get throws.
            intent.putExtra("Name", adapter.displayedItems.get(position).title);
            context.startActivity(intent);
            return;
        }
        // With interstitials enabled, both the shouldShowAd branch and the fall-through call
        // showLoadingThenAd, so its result does not change what this click does.
        if (adapter.shouldShowAd()) {
            adapter.showLoadingThenAd();
            Context context = adapter.activity;
            Intent intent = new Intent(context, TextActivity.class);
            intent.putExtra("Name", adapter.displayedItems.get(position).title);
            context.startActivity(intent);
            return;
        }
        adapter.showLoadingThenAd();
        Context context = adapter.activity;
        Intent intent = new Intent(context, TextActivity.class);
        intent.putExtra("Name", adapter.displayedItems.get(position).title);
        context.startActivity(intent);
    }

    public OpenTextAltClickListener(CategoryAdapter category, int position) {
        this.owner = category;
        this.position = position;
    }
}
