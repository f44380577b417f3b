// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.i.a;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;

import ads.adapter.NativeAdData;

import d.c.b.b.a.n;
import d.c.b.b.a.u.e_2;
import d.c.b.b.a.z.h_2;
import d.c.b.b.a.z.k_2;
import d.c.b.b.a.z.m;

/**
 * Mediation listener: passes adapter events on to the remote listener a.
 */
public class m60 implements h_2, k_2, m {

    /**
     * The remote listener.
     */
    public interface Remote {

        /** App event. */
        void H1(String name, String info) throws RemoteException;

        /** Clicked. */
        void b() throws RemoteException;

        /** Failed. */
        void c(int errorCode) throws RemoteException;

        /** Closed. */
        void d() throws RemoteException;

        /** Opened. */
        void l() throws RemoteException;

        /** Loaded. */
        void n() throws RemoteException;

        /** Impression. */
        void o() throws RemoteException;
    }

    public final Remote a;
    public NativeAdData b;
    public e_2 c;

    public m60(Remote a) {
        this.a = a;
    }

    /** Banner failed to load. */
    public void b(AbstractAdViewAdapter adapter, LoadAdError error) {
        forward("onAdFailedToLoad", () -> a.c(error.getCode()));
    }

    /** Interstitial failed to load. */
    public void d(AbstractAdViewAdapter adapter, LoadAdError error) {
        forward("onAdFailedToLoad", () -> a.c(error.getCode()));
    }

    /** Native ad failed to load. */
    public void e(AbstractAdViewAdapter adapter, LoadAdError error) {
        forward("onAdFailedToLoad", () -> a.c(error.getCode()));
    }

    /** Interstitial loaded. */
    public void f(AbstractAdViewAdapter adapter) {
        forward("onAdLoaded", a::n);
    }

    /** Interstitial dismissed. */
    public void a(AbstractAdViewAdapter adapter) {
        forward("onAdClosed", a::d);
    }

    /** Interstitial showed. */
    public void g(AbstractAdViewAdapter adapter) {
        forward("onAdOpened", a::l);
    }

    private interface RemoteCall {
        void run() throws RemoteException;
    }

    private static void forward(String event, RemoteCall call) {
        n.d("#008 Must be called on the main UI thread.");
        af0.b("Adapter called " + event + ".");
        try {
            call.run();
        } catch (RemoteException e) {
            af0.i("#007 Could not call remote method.", e);
        }
    }
}
