package ads.adapter;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;

import d.c.b.b.a.n;
import d.c.b.b.a.z.h_2;
import d.c.b.b.i.a.af0;
import d.c.b.b.i.a.m60;

import java.util.Objects;

/**
 * Passes banner events on to listener. listener must be an m60, or each cast throws.
 */
public final class BannerAdListener extends d.c.b.b.a.c_2 implements d.c.b.b.a.t.c_2, d.c.b.b.a.x.a.a
{

    /**
     * {@link AbstractAdViewAdapter} adapter associated with this listener.
     */
    public final AbstractAdViewAdapter adapter;

    /**
     * The mediation listener being listened to.
     */
    public final h_2 listener;

    /**
     * @param abstractAdViewAdapter The adapter.
     * @param innerListener         The listener being listened to.
     */
    public BannerAdListener(AbstractAdViewAdapter abstractAdViewAdapter, h_2 innerListener)
    {
        this.adapter = abstractAdViewAdapter;
        this.listener = innerListener;
    }

    @Override
    public final void a(String name, String info)
    {
        m60 adListener = (m60) listener;
        // A null listener throws NullPointerException here, before any logging.
        Objects.requireNonNull(adListener);
        n.d("#008 Must be called on the main UI thread.");
        af0.b("Adapter called onAppEvent.");
        // A RemoteException is logged and swallowed, so the event is dropped and never rethrown to
        // the caller.
        try {
            adListener.a.H1(name, info);
        } catch (RemoteException e) {
            af0.i("#007 Could not call remote method.", e);
        }
    }

    /**
     * Errors skip the logging and exception handling used by the other events. They go straight to
     * m60.b with the adapter.
     */
    @Override
    public final void c(LoadAdError adError)
    {
        ((m60) listener).b(adapter, adError);
    }

    /**
     * Like a(), each event below logs its name before one remote call. A failure of that call is
     * only logged.
     */
    @Override
    public final void R()
    {
        m60 adListener = (m60) listener;
        Objects.requireNonNull(adListener);
        n.d("#008 Must be called on the main UI thread.");
        af0.b("Adapter called onAdClicked.");
        try {
            adListener.a.b();
        } catch (RemoteException e) {
            af0.i("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void b()
    {
        m60 adListener = (m60) listener;
        Objects.requireNonNull(adListener);
        n.d("#008 Must be called on the main UI thread.");
        af0.b("Adapter called onAdClosed.");
        try {
            adListener.a.d();
        } catch (RemoteException e) {
            af0.i("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void e()
    {
        m60 adListener = (m60) listener;
        Objects.requireNonNull(adListener);
        n.d("#008 Must be called on the main UI thread.");
        af0.b("Adapter called onAdLoaded.");
        try {
            adListener.a.n();
        } catch (RemoteException e) {
            af0.i("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void f()
    {
        m60 adListener = (m60) listener;
        Objects.requireNonNull(adListener);
        n.d("#008 Must be called on the main UI thread.");
        af0.b("Adapter called onAdOpened.");
        try {
            adListener.a.l();
        } catch (RemoteException e) {
            af0.i("#007 Could not call remote method.", e);
        }
    }
}
