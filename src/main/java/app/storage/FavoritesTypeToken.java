package app.storage;

import app.model.WallItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * getFavorites uses getType() of a new instance as the list type.
 */
public final class FavoritesTypeToken extends TypeToken<ArrayList<WallItem>> {
}
