// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database.core.utilities.encoding;

import com.google.gson.Gson;
import com.google.firebase.database.DatabaseException;

/** Converts plain snapshot values (Map/List/String/Long/Double/Boolean) to classes. */
public final class CustomClassMapper {

    private static final Gson GSON = new Gson();

    private CustomClassMapper() {
    }

    public static <T> T convertToCustomClass(Object value, Class<T> cls) {
        if (value == null) {
            return null;
        }
        try {
            return GSON.fromJson(GSON.toJsonTree(value), cls);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName()
                    + " to " + cls.getName() + ": " + e.getMessage());
        }
    }
}
