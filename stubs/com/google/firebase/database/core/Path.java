// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A database path: segments split on '/', empty ones dropped. */
public final class Path {

    private final List<String> segments;

    public Path(String path) {
        this(Collections.<String>emptyList(), path);
    }

    private Path(List<String> prefix, String more) {
        List<String> all = new ArrayList<>(prefix);
        for (String part : more.split("/")) {
            if (!part.isEmpty()) {
                all.add(part);
            }
        }
        this.segments = Collections.unmodifiableList(all);
    }

    public Path child(String path) {
        return new Path(segments, path);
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
