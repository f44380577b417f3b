package ads.adapter;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.MediationAdapterListener;

import java.util.Objects;

/**
 * Passes banner events on to listener. listener must be a MediationAdapterListener, or each cast throws.
 */
public final class BannerAdListener extends AdListener implements AppEventListener
{

    /**
     * {@link AbstractAdViewAdapter} adapter associated with this listener.
     */
    public final AbstractAdViewAdapter adapter;

    /**
     * The mediation listener being listened to.
     */
    public final MediationBannerListener listener;

    /**
     * @param abstractAdViewAdapter The adapter.
     * @param innerListener         The listener being listened to.
     */
    public BannerAdListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationBannerListener innerListener)
    {
        this.adapter = abstractAdViewAdapter;
        this.listener = innerListener;
    }

    @Override
    public final void onAppEvent(String name, String info)
    {
        MediationAdapterListener adListener = (MediationAdapterListener) listener;
        // A null listener throws NullPointerException here, before any logging.
        Objects.requireNonNull(adListener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAppEvent.");
        // A RemoteException is logged and swallowed, so the event is dropped and never rethrown to
        // the caller.
        try {
            adListener.remote.onAppEvent(name, info);
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }

    /**
     * Errors skip the logging and exception handling used by the other events. They go straight to
     * onBannerAdFailedToLoad with the adapter.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError adError)
    {
        ((MediationAdapterListener) listener).onBannerAdFailedToLoad(adapter, adError);
    }

    /**
     * Like onAppEvent(), each event below logs its name before one remote call. A failure of that call is
     * only logged.
     */
    @Override
    public final void onAdClicked()
    {
        MediationAdapterListener adListener = (MediationAdapterListener) listener;
        Objects.requireNonNull(adListener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdClicked.");
        try {
            adListener.remote.onAdClicked();
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdClosed()
    {
        MediationAdapterListener adListener = (MediationAdapterListener) listener;
        Objects.requireNonNull(adListener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdClosed.");
        try {
            adListener.remote.onAdClosed();
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdLoaded()
    {
        MediationAdapterListener adListener = (MediationAdapterListener) listener;
        Objects.requireNonNull(adListener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdLoaded.");
        try {
            adListener.remote.onAdLoaded();
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdOpened()
    {
        MediationAdapterListener adListener = (MediationAdapterListener) listener;
        Objects.requireNonNull(adListener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called onAdOpened.");
        try {
            adListener.remote.onAdOpened();
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
