// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.a.x.a;

/**
 * Click listener.
 */
public interface a {

    /** Clicked. */
    void R();
}
