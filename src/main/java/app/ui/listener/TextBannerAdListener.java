/*
 * Keeps the banner AdView of TextActivity on screen: a loaded ad is made visible and placed as the
 * only child of the activity's ad container, and closing the ad requests a new one.
 */
package app.ui.listener;

import android.view.View;

import androidx.annotation.NonNull;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.TextActivity;

import org.jetbrains.annotations.NotNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public final class TextBannerAdListener extends AdListener {

    @NonNull @NotNull
    public final AdView adView;

    @NonNull @NotNull
    public final TextActivity activity;

    public TextBannerAdListener(@NonNull @NotNull AdView adView, @NonNull @NotNull TextActivity activity) {
        this.adView = adView;
        this.activity = activity;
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
        if (activity.adsContainer != null) {
            // Clearing first detaches this AdView if an earlier load added it, since Android
            // rejects adding a view that already has a parent.
            activity.adsContainer.removeAllViews();
        }
        if (activity.adsContainer != null) {
            activity.adsContainer.addView(adView);
        }
    }
}
