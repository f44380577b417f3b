// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

/** The database component: one FirebaseDatabase per database URL. */
public final class FirebaseDatabaseComponent {

    private final Object config;
    private final Map<String, FirebaseDatabase> instances = new HashMap<>();

    public FirebaseDatabaseComponent(Object config) {
        this.config = config;
    }

    public synchronized FirebaseDatabase get(String url) {
        FirebaseDatabase instance = instances.get(url);
        if (instance == null) {
            instance = new FirebaseDatabase(url, config);
            instances.put(url, instance);
        }
        return instance;
    }
}
