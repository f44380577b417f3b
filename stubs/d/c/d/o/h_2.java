// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d.o;

import java.util.HashMap;
import java.util.Map;

/** The database component: one g_2 per database URL. */
public final class h_2 {

    private final Object config;
    private final Map<String, g_2> instances = new HashMap<>();

    public h_2(Object config) {
        this.config = config;
    }

    public synchronized g_2 a(String url) {
        g_2 instance = instances.get(url);
        if (instance == null) {
            instance = new g_2(url, config);
            instances.put(url, instance);
        }
        return instance;
    }
}
