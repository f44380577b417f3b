// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d.o.s.v0.l;

import com.google.gson.Gson;
import d.c.d.o.d_2;

/** Converts plain snapshot values (Map/List/String/Long/Double/Boolean) to classes. */
public final class a {

    private static final Gson GSON = new Gson();

    private a() {
    }

    public static <T> T b(Object value, Class<T> cls) {
        if (value == null) {
            return null;
        }
        try {
            return GSON.fromJson(GSON.toJsonTree(value), cls);
        } catch (RuntimeException e) {
            throw new d_2("Failed to convert value of type " + value.getClass().getName()
                    + " to " + cls.getName() + ": " + e.getMessage());
        }
    }
}
