package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.MainActivity;

public final class MainAdListener extends com.google.android.gms.ads.AdListener {
    public final com.google.android.gms.ads.AdView adView;
    public final MainActivity activity;

    public MainAdListener(com.google.android.gms.ads.AdView adView, MainActivity activity) {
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
        // adding a view that already has a parent throws.
        adView.setVisibility(View.VISIBLE);
        LinearLayout container = activity.adContainer;
        if (container != null) {
            container.removeAllViews();
        }
        LinearLayout container1 = activity.adContainer;
        if (container1 != null) {
            container1.addView(adView);
        }
    }
}
