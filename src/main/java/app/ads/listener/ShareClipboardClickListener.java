package app.ads.listener;

import android.view.View;

import app.database.ShareTarget;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClipboardClickListener implements View.OnClickListener {

    public final WishAdapter owner;
    public final String question;

    /**
     * Copies to the clipboard at once, unless interstitials are on and shouldShowAd is true; then
     * the copy waits for the ad.
     */
    @Override
    public final void onClick(View view) {
        WishAdapter adapter = this.owner;
        String string = this.question;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(string, "$question");
        if (!adapter.isAdmobInterstitialEnabled()) {
            // Showing the ad here does not delay the copy below.
            adapter.showLoadingThenAd();
        } else if (adapter.shouldShowAd()) {
            adapter.shareAfterAd(ShareTarget.CLIPBOARD, string);
            return;
        }
        adapter.shareClipboard(string);
    }

    public ShareClipboardClickListener(WishAdapter wish, String string) {
        this.owner = wish;
        this.question = string;
    }
}
