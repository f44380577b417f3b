// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d.o.s.v0;

import d.c.d.o.d_2;
import d.c.d.o.s.k_2;
import java.net.URI;
import java.net.URISyntaxException;

/** Parses a database URL. */
public final class j_2 {

    private j_2() {
    }

    public static f_2 c(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException | NullPointerException e) {
            throw new d_2("Invalid database url specified: " + url);
        }
        if (uri.getScheme() == null || uri.getHost() == null) {
            throw new d_2("Invalid database url specified: " + url);
        }
        String root = uri.getScheme() + "://" + uri.getHost()
                + (uri.getPort() == -1 ? "" : ":" + uri.getPort()) + "/";
        String path = uri.getPath() == null ? "" : uri.getPath();
        return new f_2(root, new k_2(path));
    }
}
