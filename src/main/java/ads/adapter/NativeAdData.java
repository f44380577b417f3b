package ads.adapter;

import android.os.Bundle;
import android.os.RemoteException;

import d.c.b.b.a.r;
import d.c.b.b.a.u.c_2;
import d.c.b.b.a.u.g_2;
import d.c.b.b.i.a.af0;
import d.c.b.b.i.a.az;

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
    public c_2 mediaContent;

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
    public r videoController;

    /**
     * Extras bundle of the mediated native ad.
     */
    public Bundle extras = new Bundle();

    /**
     * nativeAd must be an az, or the cast throws. Each remote read that throws RemoteException is
     * logged and leaves only that field null. The rest are still filled.
     */
    public NativeAdData(g_2 nativeAd) {
        az nativeAdImpl = (az) nativeAd;
        Objects.requireNonNull(nativeAdImpl);
        // Get the ad headline.
        String headline = null;
        try {
            headline = nativeAdImpl.a.r();
        } catch (RemoteException remoteException) {
            af0.e("", remoteException);
        }
        this.headline = headline;
        // Get the ad images.
        this.images = nativeAdImpl.b;

        // Get the ad body.
        String body = null;
        try {
            body = nativeAdImpl.a.n();
        } catch (RemoteException remoteException) {
            af0.e("", remoteException);
        }
        this.body = body;

        // Get the media content of the ad.
        this.mediaContent = nativeAdImpl.c;

        // Get the ad call to action.
        String callToAction = null;
        try {
            callToAction = nativeAdImpl.a.l();
        } catch (RemoteException remoteException) {
            af0.e("", remoteException);
        }
        this.callToAction = callToAction;

        // Get the ad advertiser.
        String advertiser = null;
        try {
            advertiser = nativeAdImpl.a.j();
        } catch (RemoteException remoteException) {
            af0.e("", remoteException);
        }
        this.advertiser = advertiser;

        // Get the ad star rating.
        Double starRatingDouble = null;
        // Stays null if the read fails.
        try {
            double starRating = nativeAdImpl.a.b();
            // -1 means the ad has no rating and becomes null. Any other value is kept, so 4.5 is
            // stored as 4.5.
            if (starRating != -1) {
                starRatingDouble = Double.valueOf(starRating);
            }
        } catch (RemoteException remoteException) {
            af0.e("", remoteException);
        }
        this.starRating = starRatingDouble;

        // Get the ad store.
        String store = null;
        try {
            store = nativeAdImpl.a.v();
        } catch (RemoteException remoteException) {
            af0.e("", remoteException);
        }
        this.store = store;

        // Get the price string for this ad.
        String price = null;
        try {
            price = nativeAdImpl.a.p();
        } catch (RemoteException remoteException) {
            af0.e("", remoteException);
        }
        this.price = price;

        // Get the ad icon.
        Object adLogoObject = null;
        try {
            d.c.b.b.g.a adLogo = nativeAdImpl.a.m();
            // A null logo leaves icon null rather than converting it.
            if (adLogo != null) {
                adLogoObject =  d.c.b.b.g.b_2.n0(adLogo);
            }
        } catch (RemoteException remoteException) {
            af0.e("", remoteException);
        }
        this.icon = adLogoObject;
        // Both flags are always true here. NativeAdListener checks them before forwarding clicks
        // and impressions when its c is null.
        overrideImpressionRecording = true;
        overrideClickHandling = true;
        // Attach the ad's video controller.
        try {
            // e() is read twice, once per remote call. If either call throws, nothing is attached,
            // but videoController is still set below.
            if (nativeAdImpl.a.e() != null) {
                nativeAdImpl.d_4.a(nativeAdImpl.a.e());
            }
        } catch (RemoteException e) {
            af0.e("Exception occurred while getting video controller", e);
        }
        // Set even when attaching failed, so it can be a controller with nothing attached.
        videoController=nativeAdImpl.d_4;
    }

}
