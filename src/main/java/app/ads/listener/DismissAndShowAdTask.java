package app.ads.listener;

import android.app.ProgressDialog;

import app.database.RiddleDatabase;

import h.l.b.f_2;

public final class DismissAndShowAdTask implements Runnable {

    public final ProgressDialog progressDialog;
    public final WishAdapter owner;

    /**
     * The progress dialog closes first. Reloading happens only through the callback, and only for
     * the "admob" type with a non-null shared ad.
     */
    @Override
    public final void run() {
        ProgressDialog mProgressDialog = this.progressDialog;
        WishAdapter adapter = this.owner;
        f_2.e(mProgressDialog, "$mProgressDialog");
        f_2.e(adapter, "this$0");
        mProgressDialog.dismiss();
        if (f_2.a(RiddleDatabase.getPrefManager().get("BannerAndInterstitalAdType"), "admob")) {
            d.c.b.b.a.y.a adForCallback = WishAdapter.interstitialAd;
            if (adForCallback != null) {
                // Registered before showing, so preloadInterstitialAd runs from the callback once
                // it fires.
                adForCallback.b(new ReloadAfterAdCallback(adapter));
            }
            d.c.b.b.a.y.a adToShow = WishAdapter.interstitialAd;
            if (adToShow != null) {
                adToShow.d(adapter.activity);
            }
        }
    }

    public DismissAndShowAdTask(ProgressDialog progressDialog, WishAdapter wish) {
        this.progressDialog = progressDialog;
        this.owner = wish;
    }
}
