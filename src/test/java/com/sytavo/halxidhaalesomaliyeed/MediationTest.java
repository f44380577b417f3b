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
import d.c.b.b.i.a.*;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    private final List<String> calls = new ArrayList<>();
    private final AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
    };
    /** Records each call, then fails as a dead remote would. */
    private final m60.Remote remote = new m60.Remote() {
        void log(String call) throws RemoteException {
            calls.add(call);
            throw new RemoteException();
        }

        public void H1(String name, String info) throws RemoteException { log(name + "=" + info); }
        public void b() throws RemoteException { log("clicked"); }
        public void c(int code) throws RemoteException { log("failed " + code); }
        public void d() throws RemoteException { log("closed"); }
        public void l() throws RemoteException { log("opened"); }
        public void n() throws RemoteException { log("loaded"); }
        public void o() throws RemoteException { log("impression"); }
    };
    private final m60 listener = new m60(remote) {
        @Override
        public void f(AbstractAdViewAdapter ad) {
            calls.add("stored " + (ReflectionHelpers.getField(ad.mInterstitialAd, "callback") instanceof InterstitialCallback));
            super.f(ad);
        }
    };

    @Before
    public void setUp() {
        AppHost.attach();
    }

    /** A native ad whose read of the field named failing throws. */
    private static az nativeAd(String failing, double rating) {
        return new az(new az.Remote() {
            String get(String field) throws RemoteException {
                if (field.equals(failing)) throw new RemoteException();
                return field;
            }

            public String r() throws RemoteException { return get("headline"); }
            public String n() throws RemoteException { return get("body"); }
            public String l() throws RemoteException { return get("callToAction"); }
            public String j() throws RemoteException { return get("advertiser"); }
            public double b() throws RemoteException { get("starRating"); return rating; }
            public String v() throws RemoteException { return get("store"); }
            public String p() throws RemoteException { return get("price"); }
            public d.c.b.b.g.a m() throws RemoteException { return new d.c.b.b.g.b_2(get("icon")); }
            public Object e() { return "video"; }
        }, Collections.singletonList("image"), new d.c.b.b.a.u.c_2() {
        });
    }

    @Test
    public void bannerEventsReachTheRemoteListenerAndItsFailuresAreOnlyLogged() {
        AdView view = new AdView(RuntimeEnvironment.getApplication());
        BannerAdListener banner = new BannerAdListener(adapter, listener);
        view.setAdListener(banner);
        view.loadAd(new AdRequest.Builder().build());
        AppHost.advance(0);
        banner.R();
        banner.b();
        banner.f();
        banner.a("level", "2");
        banner.c(new LoadAdError(3, "none"));
        assertEquals(Arrays.asList("loaded", "clicked", "closed", "opened", "level=2", "failed 3"), calls);
        assertEquals(6, ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.throwable instanceof RemoteException).count());
    }

    @Test
    public void nativeClicksAndImpressionsNeedTheCustomAdOrTheMappersOverride() {
        NativeAdListener nativeListener = new NativeAdListener(adapter, listener);
        nativeListener.b();
        nativeListener.f();
        nativeListener.c(new LoadAdError(0, "none"));
        nativeListener.R();
        nativeListener.d();
        listener.b = new NativeAdData(nativeAd("", 4));
        listener.b.overrideClickHandling = listener.b.overrideImpressionRecording = false;
        nativeListener.R();
        nativeListener.d();
        assertEquals(Arrays.asList("closed", "opened", "failed 0"), calls);
        listener.b.overrideClickHandling = true;
        nativeListener.R();
        nativeListener.d();
        listener.b.overrideImpressionRecording = true;
        nativeListener.d();
        listener.b = null;
        listener.c = new d.c.b.b.a.u.e_2() {
        };
        nativeListener.R();
        nativeListener.d();
        assertEquals(Arrays.asList("closed", "opened", "failed 0", "clicked", "impression", "clicked", "impression"), calls);
    }

    @Test
    public void interstitialLoaderStoresTheAdAndHooksItsCallbackBeforeReportingTheLoad() {
        InterstitialAdLoader loader = new InterstitialAdLoader(adapter, listener);
        InterstitialAd.load(RuntimeEnvironment.getApplication(), "unit", new AdRequest.Builder().build(), loader);
        AppHost.advance(0);
        adapter.mInterstitialAd.d(null);
        loader.onAdFailedToLoad(new LoadAdError(2, "none"));
        assertEquals(Arrays.asList("stored true", "loaded", "opened", "closed", "failed 2"), calls);
    }

    @Test
    public void nativeAdDataCopiesEveryFieldAndLosesOnlyAFailingOne() {
        az ad = nativeAd("", 4.5);
        NativeAdData data = new NativeAdData(ad);
        assertEquals(Arrays.asList("headline", "body", "callToAction", "advertiser", 4.5, "store", "price", "icon"),
                Arrays.asList(data.headline, data.body, data.callToAction, data.advertiser, data.starRating, data.store, data.price, data.icon));
        assertSame(ad.b, data.images);
        assertSame(ad.c, data.mediaContent);
        assertSame(ad.d_4, data.videoController);
        assertEquals("video", ReflectionHelpers.getField(data.videoController, "controller"));
        assertTrue(data.overrideClickHandling && data.overrideImpressionRecording);
        assertNull(new NativeAdData(nativeAd("", -1)).starRating);

        String[] fields = {"headline", "body", "callToAction", "advertiser", "starRating", "store", "price", "icon"};
        for (String failing : fields) {
            data = new NativeAdData(nativeAd(failing, 4.5));
            for (String field : fields) {
                assertEquals(failing + "/" + field, field.equals(failing), ReflectionHelpers.getField(data, field) == null);
            }
        }
    }
}
