package ads.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;

import d.c.b.b.a.k_2;
import d.c.b.b.i.a.m60;

/**
 * Passes the two interstitial callbacks on to m60.a and m60.g. Both pass the adapter, and listener
 * must be an m60.
 */
public final class InterstitialCallback extends k_2
{

    /**
     * {@link AbstractAdViewAdapter} adapter associated with this callback.
     */
    public final AbstractAdViewAdapter adapter;

    /**
     * The mediation listener for which this class is an inner listener.
     */
    public final d.c.b.b.a.z.k_2 listener;

    /**
     * @param abstractAdViewAdapter The adapter.
     * @param mediationListener     The listener being listened to.
     */
    public InterstitialCallback(AbstractAdViewAdapter abstractAdViewAdapter, d.c.b.b.a.z.k_2 mediationListener)
    {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationListener;
    }

    @Override
    public final void a()
    {
        ((m60) listener).a(adapter);
    }

    @Override
    public final void b()
    {
        ((m60) listener).g(adapter);
    }
}
