/*
 * Same flow as the WishAdapter variant, but for CategoryAdapter: closes the progress dialog, and
 * with ad type "admob" shows CategoryAdapter's static interstitial after attaching a
 * RefreshAfterAdCallback, which calls loadInterstitialAd once the ad is dismissed.
 */
package app.ads.listener;

import android.app.ProgressDialog;

import app.database.RiddleDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogTask implements Runnable {

    public final ProgressDialog progressDialog;
    public final CategoryAdapter owner;

    @Override
    public final void run() {
        ProgressDialog mProgressDialog = this.progressDialog;
        CategoryAdapter adapter = this.owner;
        Intrinsics.checkNotNullParameter(mProgressDialog, "$mProgressDialog");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        mProgressDialog.dismiss();
        if (Intrinsics.areEqual(RiddleDatabase.getPrefManager().getStatus("BannerAndInterstitalAdType"), "admob")) {
            com.google.android.gms.ads.interstitial.InterstitialAd adForCallback = CategoryAdapter.interstitialAd;
            if (adForCallback != null) {
                // The static field is read twice, so a null ad at either read just skips that
                // step; with no loaded ad, nothing happens after the dismiss.
                adForCallback.setFullScreenContentCallback(new RefreshAfterAdCallback(adapter));
            }
            com.google.android.gms.ads.interstitial.InterstitialAd adToShow = CategoryAdapter.interstitialAd;
            if (adToShow != null) {
                adToShow.show(adapter.activity);
            }
        }
    }

    public DismissDialogTask(ProgressDialog progressDialog, CategoryAdapter category) {
        this.progressDialog = progressDialog;
        this.owner = category;
    }
}
