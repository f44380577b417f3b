// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database.core;

import com.google.firebase.database.FirebaseDatabase;

/** Makes the repos. */
public final class RepoManager {

    private RepoManager() {
    }

    /** One repo a database; the URL always maps to the file that the property names. */
    public static Repo createRepo(Object config, String url, FirebaseDatabase database) {
        return new Repo();
    }
}
