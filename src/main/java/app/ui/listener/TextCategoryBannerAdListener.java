/*
 * Does the same banner handling for the TextCategory screen: once an ad loads, the AdView is shown
 * as the sole child of adContainer, and a closed ad triggers a fresh request.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextCategory;

import org.jetbrains.annotations.NotNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class TextCategoryBannerAdListener extends AdListener {

    @NonNull @NotNull
    public final AdView adView;

    @NonNull @NotNull
    public final TextCategory category;

    public TextCategoryBannerAdListener(@NonNull @NotNull AdView adView, @NonNull @NotNull TextCategory category) {
        this.adView = adView;
        this.category = category;
    }

    // Request a new ad
    @Override
    public void onAdClosed() {
        adView.loadAd(new AdRequest.Builder().build());
    }

    // Show the ad view in the container
    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
        if (category.adContainer != null) {
            // Removing all views first lets repeated loads re-add the same AdView without a second
            // parent; if adContainer is null, the ad stays visible but detached.
            category.adContainer.removeAllViews();
        }
        if (category.adContainer != null) {
            category.adContainer.addView(adView);
        }
    }
}
