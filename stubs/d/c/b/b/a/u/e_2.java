// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.a.u;

/**
 * Custom-format ad.
 */
public interface e_2 {

    interface b_2 {
    }

    interface a {
    }
}
