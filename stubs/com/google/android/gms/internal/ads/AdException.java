// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.android.gms.internal.ads;

public class AdException extends Exception {

    private AdException(String message, Throwable cause) {
        super(message, cause);
    }

    public static AdException create(String message, Throwable cause) {
        return new AdException(message, cause);
    }
}
