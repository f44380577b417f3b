// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d.o.s.v0;

import d.c.d.o.s.k_2;

/** A parsed database URL: a = root URL (scheme://host/), b = the path after it. */
public final class f_2 {

    public final String a;
    public final k_2 b;

    public f_2(String rootUrl, k_2 path) {
        this.a = rootUrl;
        this.b = path;
    }
}
