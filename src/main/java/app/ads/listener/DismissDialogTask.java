package app.ads.listener;

import android.app.ProgressDialog;

import app.database.RiddleDatabase;

import h.l.b.f_2;

public final class DismissDialogTask implements Runnable {

    public final ProgressDialog progressDialog;
    public final CategoryAdapter owner;

    /**
     * The progress dialog is dismissed before any ad, and nothing is shown unless the ad type is
     * "admob" and the shared ad exists.
     */
    @Override
    public final void run() {
        ProgressDialog mProgressDialog = this.progressDialog;
        CategoryAdapter adapter = this.owner;
        f_2.e(mProgressDialog, "$mProgressDialog");
        f_2.e(adapter, "this$0");
        mProgressDialog.dismiss();
        if (f_2.a(RiddleDatabase.getPrefManager().get("BannerAndInterstitalAdType"), "admob")) {
            d.c.b.b.a.y.a adForCallback = CategoryAdapter.interstitialAd;
            if (adForCallback != null) {
                // Registered before the ad is shown, so it is in place while the ad is up. It
                // later calls loadInterstitialAd.
                adForCallback.b(new RefreshAfterAdCallback(adapter));
            }
            // The static field is read again, so a change between the two reads is seen here.
            d.c.b.b.a.y.a adToShow = CategoryAdapter.interstitialAd;
            if (adToShow != null) {
                adToShow.d(adapter.activity);
            }
        }
    }

    public DismissDialogTask(ProgressDialog progressDialog, CategoryAdapter category) {
        this.progressDialog = progressDialog;
        this.owner = category;
    }
}
