// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.utilities.Validation;

/** A reference to one path of the database: child(path) descends, addListenerForSingleValueEvent(listener) reads once. */
public final class DatabaseReference {

    private final Repo repo;
    private final Path path;

    public DatabaseReference(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }

    public DatabaseReference child(String child) {
        Validation.validatePathString(child);
        return new DatabaseReference(repo, path.child(child));
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        repo.readOnce(path, listener);
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
