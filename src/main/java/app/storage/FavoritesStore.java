package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.model.WallItem;

import d.c.e.e0.d_2;
import d.c.e.i_2;
import d.c.e.o;
import d.c.e.v;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;

public final class FavoritesStore {

    public final String prefName;
    public SharedPreferences preferences;

    /**
     * Returns null when nothing is stored under "favoritesList" or the stored text is empty;
     * otherwise the parsed list.
     */
    public final ArrayList<WallItem> getFavorites() {
        Object data;
        i_2 gson = new i_2();
        SharedPreferences preferences = this.preferences;
        String json = preferences.getString("favoritesList", null);
        Type listType = new FavoritesTypeToken().b;
        if (json == null) {
            data = null;
        } else {
            // Lenient parse of the stored JSON; an empty document yields null
            StringReader reader = new StringReader(json);
            d.c.e.e0.a jsonReader = new d.c.e.e0.a(reader);
            jsonReader.p = false;
            jsonReader.p = true;
            boolean parsed = false;
            try {
                jsonReader.d0();
                parsed = true;
                data = gson.b(new d.c.e.d0.a<>(listType)).a(jsonReader);
            } catch (EOFException e) {
                // An EOFException before parsed is set yields null; once reading has begun it is
                // wrapped in v.
                if (parsed) throw new v(e);
                data = null;
            } catch (IllegalStateException e2) {
                throw new v(e2);
            } catch (IOException e3) {
                throw new v(e3);
            } catch (AssertionError e4) {
                AssertionError err = new AssertionError("AssertionError (GSON 2.8.9): " + e4.getMessage());
                err.initCause(e4);
                throw err;
            } finally {
                // Runs on every path, including the rethrows.
                jsonReader.p = false;
            }
            if (data != null) {
                try {
                    // Only a non-null result is checked; content after the value throws o.
                    if (jsonReader.d0() != d.c.e.e0.b_2.END_DOCUMENT) {
                        throw new o("JSON document was not fully consumed.");
                    }
                } catch (d_2 e5) {
                    throw new v(e5);
                } catch (IOException e6) {
                    throw new o(e6);
                }
            }
        }
        // The cast checks only for ArrayList; element types are not verified.
        return (ArrayList<WallItem>) data;
    }

    public FavoritesStore(Context context) {
        // Keep prefName equal to the file name below; mode 0 is Context.MODE_PRIVATE.
        this.prefName = "MY_FAVORITE";
        SharedPreferences preferences = context.getSharedPreferences("MY_FAVORITE", 0);
        this.preferences = preferences;
    }
}
