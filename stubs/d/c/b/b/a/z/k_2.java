// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.a.z;

/**
 * Mediation interstitial listener.
 */
public interface k_2 {
}
