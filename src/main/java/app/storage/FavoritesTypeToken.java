package app.storage;

import app.model.WallItem;

import java.util.ArrayList;

/**
 * getFavorites uses field b of a new instance as the list type.
 */
public final class FavoritesTypeToken extends d.c.e.d0.a<ArrayList<WallItem>> {
}
