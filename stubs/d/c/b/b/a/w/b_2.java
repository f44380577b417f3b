// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.a.w;

/**
 * Reward item.
 */
public interface b_2 {
}
