package ads.adapter;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.RemoteNativeAd;

import java.util.List;
import java.util.Objects;

/**
 * This class wraps relevant data from a native ad.
 */
public final class NativeAdData {

    /**
     * The headline of the ad.
     */
    public String headline;

    /**
     * A list of images associated with the ad.
     */
    public List images;

    /**
     * The body text for the ad.
     */
    public String body;

    /**
     * The media content.
     */
    public MediaContent mediaContent;

    /**
     * The call-to-action text for the ad.
     */
    public String callToAction;

    /**
     * The name of the advertiser or their brand.
     */
    public String advertiser;

    /**
     * The numerical star rating, or null if the ad has none.
     */
    public Double starRating;

    /**
     * The store string for this ad.
     */
    public String store;

    /**
     * The price string for this ad.
     */
    public String price;

    /**
     * The ad icon.
     */
    public Object icon;

    /**
     * This boolean should be set to true if the publisher is recording impression events for the
     * ad.
     */
    public boolean overrideImpressionRecording;

    /**
     * This boolean should be set to true if the publisher is defining click events for the ad.
     */
    public boolean overrideClickHandling;

    /**
     * The video controller used by the mediated ad.
     */
    public VideoController videoController;

    /**
     * Extras bundle of the mediated native ad.
     */
    public Bundle extras = new Bundle();

    /**
     * nativeAd must be a RemoteNativeAd, or the cast throws. Each remote read that throws RemoteException is
     * logged and leaves only that field null. The rest are still filled.
     */
    public NativeAdData(NativeAd nativeAd) {
        RemoteNativeAd nativeAdImpl = (RemoteNativeAd) nativeAd;
        Objects.requireNonNull(nativeAdImpl);
        // Get the ad headline.
        String headline = null;
        try {
            headline = nativeAdImpl.remote.getHeadline();
        } catch (RemoteException remoteException) {
            AdLog.error("", remoteException);
        }
        this.headline = headline;
        // Get the ad images.
        this.images = nativeAdImpl.images;

        // Get the ad body.
        String body = null;
        try {
            body = nativeAdImpl.remote.getBody();
        } catch (RemoteException remoteException) {
            AdLog.error("", remoteException);
        }
        this.body = body;

        // Get the media content of the ad.
        this.mediaContent = nativeAdImpl.mediaContent;

        // Get the ad call to action.
        String callToAction = null;
        try {
            callToAction = nativeAdImpl.remote.getCallToAction();
        } catch (RemoteException remoteException) {
            AdLog.error("", remoteException);
        }
        this.callToAction = callToAction;

        // Get the ad advertiser.
        String advertiser = null;
        try {
            advertiser = nativeAdImpl.remote.getAdvertiser();
        } catch (RemoteException remoteException) {
            AdLog.error("", remoteException);
        }
        this.advertiser = advertiser;

        // Get the ad star rating.
        Double starRatingDouble = null;
        // Stays null if the read fails.
        try {
            double starRating = nativeAdImpl.remote.getStarRating();
            // -1 means the ad has no rating and becomes null. Any other value is kept, so 4.5 is
            // stored as 4.5.
            if (starRating != -1) {
                starRatingDouble = Double.valueOf(starRating);
            }
        } catch (RemoteException remoteException) {
            AdLog.error("", remoteException);
        }
        this.starRating = starRatingDouble;

        // Get the ad store.
        String store = null;
        try {
            store = nativeAdImpl.remote.getStore();
        } catch (RemoteException remoteException) {
            AdLog.error("", remoteException);
        }
        this.store = store;

        // Get the price string for this ad.
        String price = null;
        try {
            price = nativeAdImpl.remote.getPrice();
        } catch (RemoteException remoteException) {
            AdLog.error("", remoteException);
        }
        this.price = price;

        // Get the ad icon.
        Object adLogoObject = null;
        try {
            IObjectWrapper adLogo = nativeAdImpl.remote.getIcon();
            // A null logo leaves icon null rather than converting it.
            if (adLogo != null) {
                adLogoObject = ObjectWrapper.unwrap(adLogo);
            }
        } catch (RemoteException remoteException) {
            AdLog.error("", remoteException);
        }
        this.icon = adLogoObject;
        // Both flags are always true here. NativeAdListener checks them before forwarding clicks
        // and impressions when its customFormatAd is null.
        overrideImpressionRecording = true;
        overrideClickHandling = true;
        // Attach the ad's video controller.
        try {
            // getVideoController() is read twice, once per remote call. If either call throws, nothing is attached,
            // but videoController is still set below.
            if (nativeAdImpl.remote.getVideoController() != null) {
                nativeAdImpl.videoController.setVideoController(nativeAdImpl.remote.getVideoController());
            }
        } catch (RemoteException e) {
            AdLog.error("Exception occurred while getting video controller", e);
        }
        // Set even when attaching failed, so it can be a controller with nothing attached.
        videoController=nativeAdImpl.videoController;
    }

}
