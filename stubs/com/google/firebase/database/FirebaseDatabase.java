// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database;

import com.google.firebase.database.core.Repo;

/** A database instance: its root URL (repoInfo), config and repo (set by the caller). */
public final class FirebaseDatabase {

    public final String repoInfo;
    public final Object config;
    public Repo repo;

    public FirebaseDatabase(String url, Object config) {
        this.repoInfo = url;
        this.config = config;
    }
}
