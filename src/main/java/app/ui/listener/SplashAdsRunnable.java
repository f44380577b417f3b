/*
 * When run, it asks RiddleDatabase.reference for a one-time read of its "Ads" child and passes the
 * result to a new SplashConfigListener for the splash activity.
 */
package app.ui.listener;

import app.database.RiddleDatabase;

import com.sytavo.halxidhaalesomaliyeed.ui.activity.SplashActivity;

public final class SplashAdsRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashAdsRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RiddleDatabase.reference.child("Ads").addListenerForSingleValueEvent(new SplashConfigListener(this.activity));
    }
}
