// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d.o.s;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import d.c.d.o.b_2;
import d.c.d.o.c_2;
import d.c.d.o.d_2;
import d.c.d.o.g_2;
import d.c.d.o.o;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The repo: serves the database URL from a local JSON file (system property riddles.database,
 * default stubs/database.json), re-read at every read.
 */
public final class w {

    public static final String DATABASE_PROPERTY = "riddles.database";
    public static final String DEFAULT_DATABASE_FILE = "stubs/database.json";

    private static final Gson GSON = new Gson();

    /** One repo a database; the URL always maps to the file that the property names. */
    public static w a(Object config, String url, g_2 database) {
        return new w();
    }

    /** Reads the path now and delivers one snapshot (or one error) to the listener on the main thread. */
    public void readOnce(k_2 path, o listener) {
        Runnable delivery;
        try {
            b_2 snapshot = read(path);
            delivery = () -> listener.b(snapshot);
        } catch (d_2 failure) {
            c_2 error = new c_2(failure.getMessage());
            delivery = () -> listener.a(error);
        }
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    /** Reads the file and walks the path (object keys, array indices); throws d_2 if the file fails. */
    public b_2 read(k_2 path) {
        b_2.Node node = loadRoot();
        for (String segment : path.segments()) {
            node = node.child(segment);
        }
        return new b_2(path.lastKey(), node);
    }

    private static b_2.Node loadRoot() {
        String name = System.getProperty(DATABASE_PROPERTY, DEFAULT_DATABASE_FILE);
        File file = new File(name);
        String text;
        try {
            if (!file.isFile()) {
                throw new IOException("no such file " + file.getAbsolutePath());
            }
            text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            throw new d_2("Cannot read database file " + name + ": " + e.getMessage());
        }
        try {
            JsonReader reader = new JsonReader(new StringReader(text));
            JsonElement root = GSON.getAdapter(JsonElement.class).read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new IOException("unexpected content after the JSON value at " + reader.getPath());
            }
            return b_2.Node.fromJson(root);
        } catch (IOException | RuntimeException e) {
            throw new d_2("Malformed database file " + name + ": " + e.getMessage());
        }
    }
}
