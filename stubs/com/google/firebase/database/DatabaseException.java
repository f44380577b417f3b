// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database;

/** A database error thrown to the caller (bad path, bad URL, failed conversion). */
public class DatabaseException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DatabaseException(String message) {
        super(message);
    }
}
