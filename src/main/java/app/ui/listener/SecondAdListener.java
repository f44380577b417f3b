package app.ui.listener;

import android.view.View;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.SecondActivity;

public final class SecondAdListener extends com.google.android.gms.ads.AdListener {
    public final com.google.android.gms.ads.AdView adView;
    public final SecondActivity activity;

    public SecondAdListener(com.google.android.gms.ads.AdView adView, SecondActivity activity) {
        this.adView = adView;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Requests a new ad
        // Each call builds a new request from a default builder.
        com.google.android.gms.ads.AdRequest.Builder builder = new com.google.android.gms.ads.AdRequest.Builder();
        adView.loadAd(builder.build());
    }

    @Override
    public void onAdLoaded() {
        // Clearing first detaches adView if an earlier call added it, since
        // adding a view that already has a parent throws; a null container leaves it unattached.
        adView.setVisibility(View.VISIBLE);
        if (activity.adContainer != null) {
            activity.adContainer.removeAllViews();
        }
        if (activity.adContainer != null) {
            activity.adContainer.addView(adView);
        }
    }
}
