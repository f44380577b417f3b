// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package d.c.b.b.i.a;

import android.util.Log;

/**
 * Ad log.
 */
public final class af0 {

    private static final String TAG = "Ads";

    private af0() {
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void i(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
