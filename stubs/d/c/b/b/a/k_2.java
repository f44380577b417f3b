// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.a;

/**
 * Full-screen content callback.
 */
public abstract class k_2 {

    /** Dismissed. */
    public void a() {
    }

    /** Showed. */
    public void b() {
    }
}
