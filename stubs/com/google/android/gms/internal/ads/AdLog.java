// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Ad log.
 */
public final class AdLog {

    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
