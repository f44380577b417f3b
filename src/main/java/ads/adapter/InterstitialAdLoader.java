package ads.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.internal.ads.MediationAdapterListener;

/**
 * Load callback for interstitials. listener must be a MediationAdapterListener.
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
    public final MediationInterstitialListener listener;

    /**
     * @param abstractAdViewAdapter The adapter.
     * @param mediationListener     The listener being listened to.
     */
    public InterstitialAdLoader(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationListener)
    {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError)
    {
        ((MediationAdapterListener) listener).onInterstitialAdFailedToLoad(adapter, loadAdError);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd)
    {
        // Stores the ad on the adapter first, so it is already set when the listener learns of the
        // load.
        adapter.mInterstitialAd = interstitialAd;
        // The callback is attached before onInterstitialAdLoaded() reports the load.
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(adapter, listener));
        ((MediationAdapterListener) listener).onInterstitialAdLoaded(adapter);
    }
}
