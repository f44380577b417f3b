// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.android.gms.ads.nativead;

/**
 * Custom-format ad.
 */
public interface NativeCustomFormatAd {

    interface OnCustomFormatAdLoadedListener {
    }

    interface OnCustomClickListener {
    }
}
