// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.g;

/**
 * Wraps one object.
 */
public final class b_2 extends a.a_2 {

    private final Object wrapped;

    public b_2(Object wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Returns the object wrapped by a b_2; any other wrapper throws IllegalArgumentException.
     */
    public static Object n0(a wrapper) {
        if (wrapper instanceof b_2) {
            return ((b_2) wrapper).wrapped;
        }
        throw new IllegalArgumentException("Not a b_2 wrapper: " + wrapper);
    }
}
