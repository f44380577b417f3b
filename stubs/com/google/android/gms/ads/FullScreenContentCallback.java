// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.android.gms.ads;

/**
 * Full-screen content callback.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
