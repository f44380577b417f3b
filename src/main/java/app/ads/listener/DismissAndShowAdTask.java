/*
 * Runnable that closes a progress dialog and then, when the stored ad type is "admob", shows the
 * interstitial held in WishAdapter's static field. Before showing, it attaches a
 * ReloadAfterAdCallback so the adapter preloads a new ad once this one is dismissed.
 */
package app.ads.listener;

import android.app.ProgressDialog;

import app.database.RiddleDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DismissAndShowAdTask implements Runnable {

    public final ProgressDialog progressDialog;
    public final WishAdapter owner;

    @Override
    public final void run() {
        ProgressDialog mProgressDialog = this.progressDialog;
        WishAdapter adapter = this.owner;
        Intrinsics.checkNotNullParameter(mProgressDialog, "$mProgressDialog");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        mProgressDialog.dismiss();
        // A null or different ad type skips the ad entirely; the dialog is closed in every case.
        if (Intrinsics.areEqual(RiddleDatabase.getPrefManager().getStatus("BannerAndInterstitalAdType"), "admob")) {
            com.google.android.gms.ads.interstitial.InterstitialAd adForCallback = WishAdapter.interstitialAd;
            if (adForCallback != null) {
                adForCallback.setFullScreenContentCallback(new ReloadAfterAdCallback(adapter));
            }
            com.google.android.gms.ads.interstitial.InterstitialAd adToShow = WishAdapter.interstitialAd;
            if (adToShow != null) {
                adToShow.show(adapter.activity);
            }
        }
    }

    public DismissAndShowAdTask(ProgressDialog progressDialog, WishAdapter wish) {
        this.progressDialog = progressDialog;
        this.owner = wish;
    }
}
