/*
 * Full-screen ad callback that, once an ad is dismissed, asks its CategoryAdapter to load the next
 * interstitial.
 */
package app.ads.listener;

public final class RefreshAfterAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final CategoryAdapter owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.loadInterstitialAd();
    }

    public RefreshAfterAdCallback(CategoryAdapter category) {
        this.owner = category;
    }
}
