/*
 * Row click handler for CategoryAdapter that performs an ad step picked from the adapter's flags,
 * then starts TextActivity for the row at the stored position.
 */
package app.ads.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenTextClickListener implements View.OnClickListener {

    public final CategoryAdapter owner;
    public final int position;

    /**
     * TextActivity always opens with the item's title as "Name", right after the ad step.
     */
    @Override
    public final void onClick(View view) {
        CategoryAdapter adapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // Interstitials off: only preloadInterstitialAd runs, so this click never shows an ad.
        if (!adapter.isAdmobInterstitialEnabled()) {
            adapter.preloadInterstitialAd();
            Context context = adapter.activity;
            Intent intent = new Intent(context, TextActivity.class);
            // displayedItems is indexed when the click happens, so a list that shrank since
            // binding makes get throw.
            intent.putExtra("Name", adapter.displayedItems.get(position).title);
            context.startActivity(intent);
            return;
        }
        // Interstitials on: showLoadingThenAd runs whether shouldShowAd is true or false, so both
        // remaining branches behave the same.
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

    public OpenTextClickListener(CategoryAdapter category, int position) {
        this.owner = category;
        this.position = position;
    }
}
