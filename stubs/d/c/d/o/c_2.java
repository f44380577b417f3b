// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d.o;

/** A failed read, handed to the listener's cancelled callback. */
public final class c_2 {

    public final String d_4;

    public c_2(String message) {
        this.d_4 = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + d_4;
    }
}
