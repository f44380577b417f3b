// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.ValueEventListener;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The repo: serves the database URL from a local JSON file (system property riddles.database,
 * default stubs/database.json), re-read at every read.
 */
public final class Repo {

    public static final String DATABASE_PROPERTY = "riddles.database";
    public static final String DEFAULT_DATABASE_FILE = "stubs/database.json";

    private static final Gson GSON = new Gson();

    /** Reads the path now and delivers one snapshot (or one error) to the listener on the main thread. */
    public void readOnce(Path path, ValueEventListener listener) {
        Runnable delivery;
        try {
            DataSnapshot snapshot = read(path);
            delivery = () -> listener.onDataChange(snapshot);
        } catch (DatabaseException failure) {
            DatabaseError error = new DatabaseError(failure.getMessage());
            delivery = () -> listener.onCancelled(error);
        }
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    /** Reads the file and walks the path (object keys, array indices); throws DatabaseException if the file fails. */
    public DataSnapshot read(Path path) {
        DataSnapshot.Node node = loadRoot();
        for (String segment : path.segments()) {
            node = node.child(segment);
        }
        return new DataSnapshot(path.lastKey(), node);
    }

    private static DataSnapshot.Node loadRoot() {
        String name = System.getProperty(DATABASE_PROPERTY, DEFAULT_DATABASE_FILE);
        File file = new File(name);
        String text;
        try {
            if (!file.isFile()) {
                throw new IOException("no such file " + file.getAbsolutePath());
            }
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            throw new DatabaseException("Cannot read database file " + name + ": " + e.getMessage());
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            JsonElement root = GSON.getAdapter(JsonElement.class).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new IOException("unexpected content after the JSON value at " + reader.getPath());
            }
            return DataSnapshot.Node.fromJson(root);
        } catch (IOException | RuntimeException e) {
            throw new DatabaseException("Malformed database file " + name + ": " + e.getMessage());
        }
    }
}
