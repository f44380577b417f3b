// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.a.z;

/**
 * Mediation banner listener.
 */
public interface h_2 {
}
