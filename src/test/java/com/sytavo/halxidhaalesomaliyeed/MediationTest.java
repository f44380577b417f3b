/*
 * Checks that the mediation bridge classes pass ad SDK events on to a remote listener and keep
 * going when that remote fails. Every call that reaches the remote is appended to the shared
 * `calls` list in order, and each test compares that list with the event sequence it expects. The
 * remote throws RemoteException on every call. The banner test counts the logged failures under
 * the "Ads" tag, and the other tests show that later events still arrive after earlier calls have
 * thrown. `nativeAd` builds a RemoteNativeAd whose chosen getter fails, which lets the
 * NativeAdData test cover the copying of each field.
 */
package com.sytavo.halxidhaalesomaliyeed;

import static org.junit.Assert.*;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.*;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import ads.adapter.*;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.*;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    /**
     * Ordered record shared by the remote and the listener subclass. JUnit makes a new test object
     * for each method, so every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Empty subclass, used only as the holder whose mInterstitialAd the interstitial loader fills
     * in.
     */
    private final AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
    };
    /** Records each call, then fails as a dead remote would. */
    private final MediationAdapterListener.Remote remote = new MediationAdapterListener.Remote() {
        // The entry is added before the throw, so a call that fails still appears in `calls`.
        void log(String call) throws RemoteException {
            calls.add(call);
            throw new RemoteException();
        }

        // App events are logged as "name=info", so onAppEvent("level", "2") becomes "level=2".
        public void onAppEvent(String name, String info) throws RemoteException { log(name + "=" + info); }
        public void onAdClicked() throws RemoteException { log("clicked"); }
        public void onAdFailedToLoad(int code) throws RemoteException { log("failed " + code); }
        public void onAdClosed() throws RemoteException { log("closed"); }
        public void onAdOpened() throws RemoteException { log("opened"); }
        public void onAdLoaded() throws RemoteException { log("loaded"); }
        public void onAdImpression() throws RemoteException { log("impression"); }
    };
    /**
     * The override writes "stored true" or "stored false" before delegating. Seeing "stored true"
     * ahead of "loaded" proves the ad already carried an InterstitialCallback in its "callback"
     * field when the load was reported.
     */
    private final MediationAdapterListener listener = new MediationAdapterListener(remote) {
        @Override
        public void onInterstitialAdLoaded(AbstractAdViewAdapter ad) {
            calls.add("stored " + (ReflectionHelpers.getField(ad.mInterstitialAd, "callback") instanceof InterstitialCallback));
            super.onInterstitialAdLoaded(ad);
        }
    };

    @Before
    public void setUp() {
        AppHost.attach();
    }

    /** A native ad whose read of the field named failing throws. */
    private static RemoteNativeAd nativeAd(String failing, double rating) {
        // Each getter returns its own field name, except the one named by `failing`, which throws
        // RemoteException.
        return new RemoteNativeAd(new RemoteNativeAd.Remote() {
            String get(String field) throws RemoteException {
                if (field.equals(failing)) throw new RemoteException();
                return field;
            }

            public String getHeadline() throws RemoteException { return get("headline"); }
            public String getBody() throws RemoteException { return get("body"); }
            public String getCallToAction() throws RemoteException { return get("callToAction"); }
            public String getAdvertiser() throws RemoteException { return get("advertiser"); }
            // The rating comes from the argument, but `get` is still called so that "starRating"
            // can be chosen as the failing field.
            public double getStarRating() throws RemoteException { get("starRating"); return rating; }
            public String getStore() throws RemoteException { return get("store"); }
            public String getPrice() throws RemoteException { return get("price"); }
            public com.google.android.gms.dynamic.IObjectWrapper getIcon() throws RemoteException { return ObjectWrapper.wrap(get("icon")); }
            // This getter cannot fail. The NativeAdData test reads "video" back out of the
            // wrapper's "controller" field.
            public Object getVideoController() { return "video"; }
        }, Collections.singletonList("image"), new MediaContent() {
        });
    }

    @Test
    public void bannerEventsReachTheRemoteListenerAndItsFailuresAreOnlyLogged() {
        AdView view = new AdView(RuntimeEnvironment.getApplication());
        BannerAdListener banner = new BannerAdListener(adapter, listener);
        view.setAdListener(banner);
        view.loadAd(new AdRequest.Builder().build());
        // Running pending work lets the AdView load finish, so "loaded" reaches the remote before
        // the direct calls.
        AppHost.advance(0);
        banner.onAdClicked();
        banner.onAdClosed();
        banner.onAdOpened();
        banner.onAppEvent("level", "2");
        // The LoadAdError code is passed through unchanged, giving "failed 3".
        banner.onAdFailedToLoad(new LoadAdError(3, "none"));
        assertEquals(Arrays.asList("loaded", "clicked", "closed", "opened", "level=2", "failed 3"), calls);
        assertEquals(6, ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.throwable instanceof RemoteException).count());
    }

    @Test
    public void nativeClicksAndImpressionsNeedTheCustomAdOrTheMappersOverride() {
        NativeAdListener nativeListener = new NativeAdListener(adapter, listener);
        nativeListener.onAdClosed();
        nativeListener.onAdOpened();
        nativeListener.onAdFailedToLoad(new LoadAdError(0, "none"));
        // At this point neither nativeAdData nor customFormatAd is set, so this click and the
        // impression below reach nothing; the first assertion shows only three entries.
        nativeListener.onAdClicked();
        nativeListener.onAdImpression();
        listener.nativeAdData = new NativeAdData(nativeAd("", 4));
        // With both override flags false, clicks and impressions are still dropped.
        listener.nativeAdData.overrideClickHandling = listener.nativeAdData.overrideImpressionRecording = false;
        nativeListener.onAdClicked();
        nativeListener.onAdImpression();
        assertEquals(Arrays.asList("closed", "opened", "failed 0"), calls);
        listener.nativeAdData.overrideClickHandling = true;
        nativeListener.onAdClicked();
        nativeListener.onAdImpression();
        listener.nativeAdData.overrideImpressionRecording = true;
        nativeListener.onAdImpression();
        listener.nativeAdData = null;
        // With no native data and a custom format ad set, both the click and the impression are
        // forwarded without any flags.
        listener.customFormatAd = new com.google.android.gms.ads.nativead.NativeCustomFormatAd() {
        };
        nativeListener.onAdClicked();
        nativeListener.onAdImpression();
        assertEquals(Arrays.asList("closed", "opened", "failed 0", "clicked", "impression", "clicked", "impression"), calls);
    }

    @Test
    public void interstitialLoaderStoresTheAdAndHooksItsCallbackBeforeReportingTheLoad() {
        InterstitialAdLoader loader = new InterstitialAdLoader(adapter, listener);
        // The loader is the SDK load callback; once pending work has run, adapter.mInterstitialAd
        // holds the loaded ad.
        InterstitialAd.load(RuntimeEnvironment.getApplication(), "unit", new AdRequest.Builder().build(), loader);
        AppHost.advance(0);
        // Showing the ad fires "opened" and then "closed" through the callback that was hooked
        // onto it.
        adapter.mInterstitialAd.show(null);
        loader.onAdFailedToLoad(new LoadAdError(2, "none"));
        assertEquals(Arrays.asList("stored true", "loaded", "opened", "closed", "failed 2"), calls);
    }

    @Test
    public void nativeAdDataCopiesEveryFieldAndLosesOnlyAFailingOne() {
        RemoteNativeAd ad = nativeAd("", 4.5);
        NativeAdData data = new NativeAdData(ad);
        assertEquals(Arrays.asList("headline", "body", "callToAction", "advertiser", 4.5, "store", "price", "icon"),
                Arrays.asList(data.headline, data.body, data.callToAction, data.advertiser, data.starRating, data.store, data.price, data.icon));
        // Images, media content and the video controller are the same objects the RemoteNativeAd
        // holds.
        assertSame(ad.images, data.images);
        assertSame(ad.mediaContent, data.mediaContent);
        assertSame(ad.videoController, data.videoController);
        assertEquals("video", ReflectionHelpers.getField(data.videoController, "controller"));
        // Both override flags start out true after construction.
        assertTrue(data.overrideClickHandling && data.overrideImpressionRecording);
        // A negative rating such as -1 is stored as null instead of the number.
        assertNull(new NativeAdData(nativeAd("", -1)).starRating);

        String[] fields = {"headline", "body", "callToAction", "advertiser", "starRating", "store", "price", "icon"};
        // Each field is made to fail in turn, and all eight fields are checked every time (64
        // checks). Only the failing field ends up null; the message "failing/field" names the case
        // that broke.
        for (String failing : fields) {
            data = new NativeAdData(nativeAd(failing, 4.5));
            for (String field : fields) {
                // Fields are read by name, so the NativeAdData field names must match the strings
                // in `fields`.
                assertEquals(failing + "/" + field, field.equals(failing), ReflectionHelpers.getField(data, field) == null);
            }
        }
    }
}
