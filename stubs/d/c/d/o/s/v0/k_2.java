// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d.o.s.v0;

import d.c.d.o.d_2;

/** Validates path strings. */
public final class k_2 {

    private k_2() {
    }

    public static void b(String path) {
        if (path == null) {
            throw new d_2("Path must not be null");
        }
        for (char ch : path.toCharArray()) {
            if (ch == '.' || ch == '#' || ch == '$' || ch == '[' || ch == ']') {
                throw new d_2("Invalid path: " + path
                        + ". Paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }
}
