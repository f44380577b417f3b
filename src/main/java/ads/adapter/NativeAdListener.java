package ads.adapter;

import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;

import d.c.b.b.a.n;
import d.c.b.b.a.u.g_2;
import d.c.b.b.a.z.m;
import d.c.b.b.i.a.af0;
import d.c.b.b.i.a.m60;

import java.util.Objects;

public final class NativeAdListener extends d.c.b.b.a.c_2
        implements g_2.a, d.c.b.b.a.u.e_2.b_2, d.c.b.b.a.u.e_2.a
{

    /**
     * {@link AbstractAdViewAdapter} adapter associated with this listener.
     */
    public final AbstractAdViewAdapter adapter;

    /**
     * {@link m} being listened to.
     */
    public final m listener;

    /**
     * @param abstractAdViewAdapter The adapter.
     * @param mediationListener     The listener being listened to.
     */
    public NativeAdListener(AbstractAdViewAdapter abstractAdViewAdapter, m mediationListener)
    {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationListener;
    }

    /**
     * Does nothing; no event is forwarded for e().
     */
    @Override
    public final void e()
    {
    }

    @Override
    public final void c(LoadAdError adError)
    {
        ((m60) listener).e(adapter, adError);
    }

    @Override
    public final void R()
    {
        m60 adListener = (m60) listener;
        Objects.requireNonNull(adListener);
        n.d("#008 Must be called on the main UI thread.");
        NativeAdData nativeAdData = adListener.b;
        // With neither c nor b set, this logs and returns, and no click is forwarded.
        if (adListener.c == null && nativeAdData == null)
        {
            af0.i("#007 Could not call remote method.", null);
            return;
        }
        // With c set, the click is always forwarded. Otherwise it is forwarded only if
        // b.overrideClickHandling is true.
        if (adListener.c != null || nativeAdData != null && nativeAdData.overrideClickHandling)
        {
            af0.b("Adapter called onAdClicked.");
            try {
                adListener.a.b();
            } catch (RemoteException e) {
                af0.i("#007 Could not call remote method.", e);
            }
        } else
            af0.b(
                    "Could not call onAdClicked since setOverrideClickHandling is not set to true");
    }

    @Override
    public final void b()
    {
        // Close and open events are forwarded without checking c or b.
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

    @Override
    public final void d()
    {

        m60 adListener = (m60) listener;
        Objects.requireNonNull(adListener);
        n.d("#008 Must be called on the main UI thread.");
        NativeAdData nativeAdData = adListener.b;
        // With neither c nor b set, this logs and returns, and no impression is recorded.
        if (adListener.c == null && nativeAdData == null)
        {
            af0.i("#007 Could not call remote method.", null);
            return;
        }
        // With c set, the impression is always forwarded. Otherwise it is forwarded only when
        // b.overrideImpressionRecording is true, which NativeAdData always sets.
        if (adListener.c != null
                || nativeAdData != null && nativeAdData.overrideImpressionRecording)
        {
            af0.b("Adapter called onAdImpression.");
            try {
                adListener.a.o();
            } catch (RemoteException e) {
                af0.i("#007 Could not call remote method.", e);
            }
        } else
            af0.b(
                    "Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
    }
}
