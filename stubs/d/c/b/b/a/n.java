// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.a;

import android.os.Looper;

/**
 * Preconditions.
 */
public final class n {

    private n() {
    }

    /**
     * Throws IllegalStateException(message) unless called on the main looper's thread.
     */
    public static void d(String message) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Returns reference, or throws NullPointerException(String.valueOf(message)) when it is null.
     */
    public static <T> T i(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
