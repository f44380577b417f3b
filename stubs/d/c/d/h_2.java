// Stand-in for the realtime database client (not served): reads a local JSON file.
package d.c.d;

/** The shared app object: b() checks nothing, g hands out the database component. */
public final class h_2 {

    private static final h_2 INSTANCE = new h_2();

    public final Components g = new Components(this);

    private h_2() {
    }

    public static h_2 c() {
        return INSTANCE;
    }

    public void b() {
    }

    /** The app's component holder: knows only the database component. */
    public static final class Components {
        private final d.c.d.o.h_2 database;

        Components(h_2 app) {
            database = new d.c.d.o.h_2(app);
        }

        public <T> T a(Class<T> type) {
            if (type == d.c.d.o.h_2.class) {
                return type.cast(database);
            }
            throw new IllegalArgumentException("No component of type " + type.getName());
        }
    }
}
