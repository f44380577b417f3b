// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database;

/** A failed read, handed to the listener's cancelled callback. */
public final class DatabaseError {

    public final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
