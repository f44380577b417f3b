// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.a.u;

/**
 * Native ad.
 */
public abstract class g_2 {

    public interface a {
    }
}
