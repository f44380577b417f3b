// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;

import ads.adapter.NativeAdData;

import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Mediation listener: passes adapter events on to the remote listener.
 */
public class MediationAdapterListener
        implements MediationBannerListener, MediationInterstitialListener, MediationNativeListener {

    /**
     * The remote listener.
     */
    public interface Remote {

        void onAppEvent(String name, String info) throws RemoteException;

        void onAdClicked() throws RemoteException;

        void onAdFailedToLoad(int errorCode) throws RemoteException;

        void onAdClosed() throws RemoteException;

        void onAdOpened() throws RemoteException;

        void onAdLoaded() throws RemoteException;

        void onAdImpression() throws RemoteException;
    }

    public final Remote remote;
    public NativeAdData nativeAdData;
    public NativeCustomFormatAd customFormatAd;

    public MediationAdapterListener(Remote remote) {
        this.remote = remote;
    }

    public void onBannerAdFailedToLoad(AbstractAdViewAdapter adapter, LoadAdError error) {
        forward("onAdFailedToLoad", () -> remote.onAdFailedToLoad(error.getCode()));
    }

    public void onInterstitialAdFailedToLoad(AbstractAdViewAdapter adapter, LoadAdError error) {
        forward("onAdFailedToLoad", () -> remote.onAdFailedToLoad(error.getCode()));
    }

    public void onNativeAdFailedToLoad(AbstractAdViewAdapter adapter, LoadAdError error) {
        forward("onAdFailedToLoad", () -> remote.onAdFailedToLoad(error.getCode()));
    }

    public void onInterstitialAdLoaded(AbstractAdViewAdapter adapter) {
        forward("onAdLoaded", remote::onAdLoaded);
    }

    public void onInterstitialAdClosed(AbstractAdViewAdapter adapter) {
        forward("onAdClosed", remote::onAdClosed);
    }

    public void onInterstitialAdOpened(AbstractAdViewAdapter adapter) {
        forward("onAdOpened", remote::onAdOpened);
    }

    private interface RemoteCall {
        void run() throws RemoteException;
    }

    private static void forward(String event, RemoteCall call) {
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AdLog.debug("Adapter called " + event + ".");
        try {
            call.run();
        } catch (RemoteException e) {
            AdLog.warn("#007 Could not call remote method.", e);
        }
    }
}
