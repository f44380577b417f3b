/*
 * Reads a saved list of WallItem values from the "MY_FAVORITE" preferences file, where it is kept
 * as JSON under the key "favoritesList". getFavorites parses that string with a lenient Gson
 * reader, using the list type from FavoritesTypeToken. A missing key or an empty document comes
 * back as null, and parse failures surface as Gson exceptions.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.WallItem;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class FavoritesStore {

    public final String prefName;
    public SharedPreferences preferences;

    public final ArrayList<WallItem> getFavorites() {
        Object data;
        Gson gson = new Gson();
        // An absent key gives null here, which skips parsing entirely and makes the method return
        // null rather than an empty list.
        String json = this.preferences.getString("favoritesList", null);
        Type listType = new FavoritesTypeToken().getType();
        if (json == null) {
            data = null;
        } else {
            // Lenient parse of the stored JSON; an empty document yields null
            JsonReader jsonReader = new JsonReader(new StringReader(json));
            jsonReader.setLenient(false);
            // Lenient mode lets the reader accept relaxed JSON syntax; the finally block turns it
            // off again whether or not reading succeeds.
            jsonReader.setLenient(true);
            boolean parsed = false;
            try {
                // peek reads the first token, so empty input throws EOFException here while parsed
                // is still false.
                jsonReader.peek();
                parsed = true;
                data = gson.getAdapter(TypeToken.get(listType)).read(jsonReader);
            } catch (EOFException e) {
                // An EOFException before parsed is set yields null; once reading has begun it is
                // wrapped in JsonSyntaxException.
                if (parsed) throw new JsonSyntaxException(e);
                data = null;
            } catch (IllegalStateException e) {
                // The adapter throws IllegalStateException for an unexpected token, such as an
                // object where the list's array should be, and that is reported as a syntax error.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                // The error is rethrown with a prefixed message and the original kept as its
                // cause.
                AssertionError err = new AssertionError("AssertionError (GSON 2.8.9): " + e.getMessage());
                err.initCause(e);
                throw err;
            } finally {
                jsonReader.setLenient(false);
            }
            if (data != null) {
                try {
                    // Only a non-null result is checked; content after the value throws JsonIOException.
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
        }
        // Unchecked cast of the parsed value; callers must handle null for a missing key or an
        // empty document.
        return (ArrayList<WallItem>) data;
    }

    public FavoritesStore(Context context) {
        // Keep prefName equal to the file name below.
        this.prefName = "MY_FAVORITE";
        // MODE_PRIVATE keeps this preferences file readable only by the app itself.
        this.preferences = context.getSharedPreferences("MY_FAVORITE", Context.MODE_PRIVATE);
    }
}
