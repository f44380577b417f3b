// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d.o;

/** A database error thrown to the caller (bad path, bad URL, failed conversion). */
public class d_2 extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public d_2(String message) {
        super(message);
    }
}
