// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.android.gms.ads;

/**
 * Ad listener; every event is a no-op unless overridden.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
