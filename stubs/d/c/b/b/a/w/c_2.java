// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.a.w;

/**
 * Reward listener.
 */
public interface c_2 {

    void a(b_2 rewardItem);
}
