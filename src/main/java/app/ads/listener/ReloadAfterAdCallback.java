/*
 * Full-screen ad callback that calls preloadInterstitialAd on its WishAdapter when the shown ad is
 * dismissed.
 */
package app.ads.listener;

public final class ReloadAfterAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final WishAdapter owner;

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.preloadInterstitialAd();
    }

    public ReloadAfterAdCallback(WishAdapter wish) {
        this.owner = wish;
    }
}
