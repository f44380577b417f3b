package com.sytavo.halxidhaalesomaliyeed.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app for a person: SplashActivity hosted in Robolectric, which plays the device, with
 * the stand-in database. Reads commands on standard input (see AppSession); EOF = quit.
 */
public final class Launch {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // Native graphics (the PNG of each screen) runs on x86_64 only; elsewhere the texts are printed alone.
        boolean drawable = System.getProperty("os.arch").matches("amd64|x86_64");
        Class<?> session = drawable ? NativeAppSession.class : AppSession.class;
        Result result = new JUnitCore().run(Request.method(session, "run"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
