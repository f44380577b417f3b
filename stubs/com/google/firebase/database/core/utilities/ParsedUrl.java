// Stand-in for the realtime database client (not served): reads a local JSON file.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

/** A parsed database URL: repoInfo = root URL (scheme://host/), path = the path after it. */
public final class ParsedUrl {

    public final String repoInfo;
    public final Path path;

    public ParsedUrl(String rootUrl, Path path) {
        this.repoInfo = rootUrl;
        this.path = path;
    }
}
