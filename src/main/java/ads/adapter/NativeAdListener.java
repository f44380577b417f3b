package ads.adapter;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.MediationAdapterListener;

import java.util.Objects;

public final class NativeAdListener extends AdListener
        implements NativeAd.OnNativeAdLoadedListener, NativeCustomFormatAd.OnCustomFormatAdLoadedListener,
        NativeCustomFormatAd.OnCustomClickListener
{

    /**
     * {@link AbstractAdViewAdapter} adapter associated with this listener.
     */
    public final AbstractAdViewAdapter adapter;

    /**
     * {@link MediationNativeListener} being listened to.
     */
    public final MediationNativeListener listener;

    /**
     * @param abstractAdViewAdapter The adapter.
     * @param mediationListener     The listener being listened to.
     */
    public NativeAdListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener mediationListener)
    {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationListener;
    }

    /**
     * Does nothing; no event is forwarded for onAdLoaded().
     */
    @Override
    public final void onAdLoaded()
    {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError)
    {
        ((MediationAdapterListener) listener).onNativeAdFailedToLoad(adapter, adError);
    }

    @Override
    public final void onAdClicked()
    {
        MediationAdapterListener adListener = (MediationAdapterListener) listener;
        Objects.requireNonNull(adListener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        NativeAdData nativeAdData = adListener.nativeAdData;
        // With neither customFormatAd nor nativeAdData set, this logs and returns, and no click is forwarded.
        if (adListener.customFormatAd == null && nativeAdData == null)
        {
            AdLog.warn("#007 Could not call remote method.", null);
            return;
        }
        // With customFormatAd set, the click is always forwarded. Otherwise it is forwarded only if
        // nativeAdData.overrideClickHandling is true.
        if (adListener.customFormatAd != null || nativeAdData != null && nativeAdData.overrideClickHandling)
        {
            AdLog.debug("Adapter called onAdClicked.");
            try {
                adListener.remote.onAdClicked();
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            }
        } else
            AdLog.debug(
                    "Could not call onAdClicked since setOverrideClickHandling is not set to true");
    }

    @Override
    public final void onAdClosed()
    {
        // Close and open events are forwarded without checking customFormatAd or nativeAdData.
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

    @Override
    public final void onAdImpression()
    {

        MediationAdapterListener adListener = (MediationAdapterListener) listener;
        Objects.requireNonNull(adListener);
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        NativeAdData nativeAdData = adListener.nativeAdData;
        // With neither customFormatAd nor nativeAdData set, this logs and returns, and no impression is recorded.
        if (adListener.customFormatAd == null && nativeAdData == null)
        {
            AdLog.warn("#007 Could not call remote method.", null);
            return;
        }
        // With customFormatAd set, the impression is always forwarded. Otherwise it is forwarded only when
        // nativeAdData.overrideImpressionRecording is true, which NativeAdData always sets.
        if (adListener.customFormatAd != null
                || nativeAdData != null && nativeAdData.overrideImpressionRecording)
        {
            AdLog.debug("Adapter called onAdImpression.");
            try {
                adListener.remote.onAdImpression();
            } catch (RemoteException e) {
                AdLog.warn("#007 Could not call remote method.", e);
            }
        } else
            AdLog.debug(
                    "Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
    }
}
