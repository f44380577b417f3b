// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.android.gms.ads.nativead;

/**
 * Native ad.
 */
public abstract class NativeAd {

    public interface OnNativeAdLoadedListener {
    }
}
