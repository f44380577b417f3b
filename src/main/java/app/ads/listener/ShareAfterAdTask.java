/*
 * Runnable that closes a progress dialog and then either shows WishAdapter's interstitial or
 * shares at once. It carries the share target and text into a ShareTextAfterAdCallback, which
 * serves both as the callback on the ad and as the direct share path, so one switch handles every
 * target in both cases.
 */
package app.ads.listener;

import android.app.ProgressDialog;

import app.database.RiddleDatabase;
import app.database.ShareTarget;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAfterAdTask implements Runnable {

    public final ProgressDialog progressDialog;
    public final WishAdapter owner;
    public final ShareTarget shareType;
    public final String text;

    /**
     * The share runs from the callback once the ad closes. If the type is not "admob" or no ad is
     * loaded, the dialog closes and the share runs at once.
     */
    @Override
    public final void run() {
        ProgressDialog mProgressDialog = this.progressDialog;
        WishAdapter adapter = this.owner;
        ShareTarget shareType = this.shareType;
        String text = this.text;
        Intrinsics.checkNotNullParameter(mProgressDialog, "$mProgressDialog");
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // shareType must be non-null because the callback switches on it; text is not checked and
        // can reach the share methods as null.
        Intrinsics.checkNotNullParameter(shareType, "$shareType");
        mProgressDialog.dismiss();
        if (Intrinsics.areEqual(RiddleDatabase.getPrefManager().getStatus("BannerAndInterstitalAdType"), "admob")) {
            com.google.android.gms.ads.interstitial.InterstitialAd adForCallback = WishAdapter.interstitialAd;
            if (adForCallback != null) {
                adForCallback.setFullScreenContentCallback(new ShareTextAfterAdCallback(adapter, shareType, text));
            }
            com.google.android.gms.ads.interstitial.InterstitialAd adToShow = WishAdapter.interstitialAd;
            if (adToShow != null) {
                adToShow.show(adapter.activity);
                // Without this return the share would run twice: now, and again when the ad is
                // dismissed.
                return;
            }
        }
        new ShareTextAfterAdCallback(adapter, shareType, text).onAdDismissedFullScreenContent();
    }

    public ShareAfterAdTask(ProgressDialog progressDialog, WishAdapter wish, ShareTarget shareTarget, String text) {
        this.progressDialog = progressDialog;
        this.owner = wish;
        this.shareType = shareTarget;
        this.text = text;
    }
}
