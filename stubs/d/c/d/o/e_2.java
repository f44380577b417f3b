// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d.o;

import d.c.d.o.s.k_2;
import d.c.d.o.s.w;

/** A reference to one path of the database: b(child) descends, a(listener) reads once. */
public final class e_2 {

    private final w repo;
    private final k_2 path;

    public e_2(w repo, k_2 path) {
        this.repo = repo;
        this.path = path;
    }

    public e_2 b(String child) {
        d.c.d.o.s.v0.k_2.b(child);
        return new e_2(repo, path.child(child));
    }

    public void a(o listener) {
        repo.readOnce(path, listener);
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
