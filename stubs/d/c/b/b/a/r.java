// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.a;

/**
 * Video controller.
 */
public class r {

    private Object controller;

    public void a(Object controller) {
        this.controller = controller;
    }
}
