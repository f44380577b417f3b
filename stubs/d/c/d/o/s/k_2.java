// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d.o.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A database path: segments split on '/', empty ones dropped. */
public final class k_2 {

    private final List<String> segments;

    public k_2(String path) {
        this(Collections.<String>emptyList(), path);
    }

    private k_2(List<String> prefix, String more) {
        List<String> all = new ArrayList<>(prefix);
        for (String part : more.split("/")) {
            if (!part.isEmpty()) {
                all.add(part);
            }
        }
        this.segments = Collections.unmodifiableList(all);
    }

    public k_2 child(String path) {
        return new k_2(segments, path);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public List<String> segments() {
        return segments;
    }

    /** The last segment, or null for the root. */
    public String lastKey() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    @Override
    public String toString() {
        return segments.isEmpty() ? "/" : "/" + String.join("/", segments);
    }
}
