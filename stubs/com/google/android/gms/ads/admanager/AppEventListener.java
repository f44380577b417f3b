// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.android.gms.ads.admanager;

/**
 * App event listener.
 */
public interface AppEventListener {

    void onAppEvent(String name, String info);
}
