// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.a.z;

/**
 * Mediation native listener.
 */
public interface m {
}
