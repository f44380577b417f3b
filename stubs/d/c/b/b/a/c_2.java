// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.a;

import com.google.android.gms.ads.LoadAdError;

/**
 * Ad listener; every event is a no-op unless overridden.
 */
public abstract class c_2 implements d.c.b.b.a.x.a.a {

    /** Closed. */
    public void b() {
    }

    /** Failed to load. */
    public void c(LoadAdError error) {
    }

    /** Impression. */
    public void d() {
    }

    /** Loaded. */
    public void e() {
    }

    /** Opened. */
    public void f() {
    }

    /** Clicked. */
    @Override
    public void R() {
    }
}
