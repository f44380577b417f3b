package ads.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import d.c.b.b.a.z.k_2;
import d.c.b.b.i.a.m60;

/**
 * Load callback for interstitials. listener must be an m60.
 */
public final class InterstitialAdLoader extends InterstitialAdLoadCallback
{

    /**
     * {@link AbstractAdViewAdapter} adapter associated with this listener.
     */
    public final AbstractAdViewAdapter adapter;

    /**
     * The mediation listener for which this class is an inner listener.
     */
    public final k_2 listener;

    /**
     * @param abstractAdViewAdapter The adapter.
     * @param mediationListener     The listener being listened to.
     */
    public InterstitialAdLoader(AbstractAdViewAdapter abstractAdViewAdapter, k_2 mediationListener)
    {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        ((m60) listener).d(adapter, loadAdError);
    }

    @Override
    public final void onAdLoaded(InterstitialAd aInterestialAd)
    {
        // Stores the ad on the adapter first, so it is already set when the listener learns of the
        // load.
        adapter.mInterstitialAd = aInterestialAd;
        // The callback is attached before f() reports the load.
        aInterestialAd.b(new InterstitialCallback(adapter, listener));
        ((m60) listener).f(adapter);
    }
}
