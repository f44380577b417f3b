// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.android.gms.ads;

/**
 * Video controller.
 */
public class VideoController {

    private Object controller;

    public void setVideoController(Object controller) {
        this.controller = controller;
    }
}
