// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database;

/** Listener for a one-time read. */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
