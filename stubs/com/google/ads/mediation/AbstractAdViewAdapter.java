// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.ads.mediation;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public abstract class AbstractAdViewAdapter {

    public InterstitialAd mInterstitialAd;
}
