/*
 * Click listener that copies the stored text to the clipboard through WishAdapter, after an ad
 * step the adapter decides first.
 */
package app.ads.listener;

import android.view.View;

import app.database.ShareTarget;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClipboardClickListener implements View.OnClickListener {

    public final WishAdapter owner;
    public final String question;

    @Override
    public final void onClick(View view) {
        WishAdapter adapter = this.owner;
        String question = this.question;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(question, "$question");
        // Interstitials off: showLoadingThenAd runs and the copy still follows at once.
        // Interstitials on with shouldShowAd true: the copy waits until the ad closes.
        if (!adapter.isAdmobInterstitialEnabled()) {
            adapter.showLoadingThenAd();
        } else if (adapter.shouldShowAd()) {
            adapter.shareAfterAd(ShareTarget.CLIPBOARD, question);
            return;
        }
        adapter.shareClipboard(question);
    }

    public ShareClipboardClickListener(WishAdapter wish, String question) {
        this.owner = wish;
        this.question = question;
    }
}
