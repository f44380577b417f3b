// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d.o;

import d.c.d.o.s.w;

/** A database instance: its URL (a), config (b) and repo (c, set by the caller). */
public final class g_2 {

    public final String a;
    public final Object b;
    public w c;

    public g_2(String url, Object config) {
        this.a = url;
        this.b = config;
    }
}
