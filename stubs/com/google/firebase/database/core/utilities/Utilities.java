// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;
import java.net.URI;
import java.net.URISyntaxException;

/** Parses a database URL. */
public final class Utilities {

    private Utilities() {
    }

    public static ParsedUrl parseUrl(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException | NullPointerException e) {
            throw new DatabaseException("Invalid database url specified: " + url);
        }
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new DatabaseException("Invalid database url specified: " + url);
        }
        // The query is dropped here, while the library reads its ns parameter as the namespace.
        String root = uri.getScheme() + "://" + uri.getHost()
                + (uri.getPort() == -1 ? "" : ":" + uri.getPort()) + "/";
        String path = uri.getPath() == null ? "" : uri.getPath();
        return new ParsedUrl(root, new Path(path));
    }
}
