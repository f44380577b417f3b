package ads.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.internal.ads.MediationAdapterListener;

/**
 * Passes the two interstitial callbacks on to onInterstitialAdClosed and onInterstitialAdOpened. Both
 * pass the adapter, and listener must be a MediationAdapterListener.
 */
public final class InterstitialCallback extends FullScreenContentCallback
{

    /**
     * {@link AbstractAdViewAdapter} adapter associated with this callback.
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
    public InterstitialCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationListener)
    {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent()
    {
        ((MediationAdapterListener) listener).onInterstitialAdClosed(adapter);
    }

    @Override
    public final void onAdShowedFullScreenContent()
    {
        ((MediationAdapterListener) listener).onInterstitialAdOpened(adapter);
    }
}
