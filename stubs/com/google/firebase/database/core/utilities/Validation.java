// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;

/** Validates path strings. */
public final class Validation {

    private Validation() {
    }

    public static void validateRootPathString(String path) {
        validatePathString(path);
    }

    public static void validatePathString(String path) {
        if (path == null) {
            throw new DatabaseException("Path must not be null");
        }
        for (char ch : path.toCharArray()) {
            if (ch == '.' || ch == '#' || ch == '$' || ch == '[' || ch == ']') {
                throw new DatabaseException("Invalid path: " + path
                        + ". Paths must not contain '.', '#', '$', '[', or ']'");
            }
        }
    }
}
