// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d.o;

/** Listener for a one-time read. */
public interface o {

    void b(b_2 snapshot);

    void a(c_2 error);
}
