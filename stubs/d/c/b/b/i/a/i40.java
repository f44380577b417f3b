// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.i.a;

public class i40 extends Exception {

    private i40(String message, Throwable cause) {
        super(message, cause);
    }

    public static i40 a(String message, Throwable cause) {
        return new i40(message, cause);
    }
}
