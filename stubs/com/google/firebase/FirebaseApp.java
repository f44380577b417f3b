// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase;

import com.google.firebase.database.FirebaseDatabaseComponent;

/** The shared app object: checkNotDeleted() checks nothing, componentRuntime hands out the database component. */
public final class FirebaseApp {

    private static final FirebaseApp INSTANCE = new FirebaseApp();

    public final ComponentRuntime componentRuntime = new ComponentRuntime(this);

    private FirebaseApp() {
    }

    public static FirebaseApp getInstance() {
        return INSTANCE;
    }

    public void checkNotDeleted() {
    }

    /** The app's component holder: knows only the database component. */
    public static final class ComponentRuntime {
        private final FirebaseDatabaseComponent database;

        ComponentRuntime(FirebaseApp app) {
            database = new FirebaseDatabaseComponent(app);
        }

        public <T> T get(Class<T> type) {
            if (type == FirebaseDatabaseComponent.class) {
                return type.cast(database);
            }
            throw new IllegalArgumentException("No component of type " + type.getName());
        }
    }
}
