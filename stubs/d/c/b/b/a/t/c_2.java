// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.a.t;

/**
 * App event listener.
 */
public interface c_2 {

    void a(String name, String info);
}
