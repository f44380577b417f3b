/*
 * Click listener that sends the stored text through WishAdapter's generic share, after an ad step
 * chosen from the adapter's flags.
 */
package app.ads.listener;

import android.view.View;

import app.database.ShareTarget;

import kotlin.jvm.internal.Intrinsics;

public final class ShareGenericClickListener implements View.OnClickListener {

    public final WishAdapter owner;
    public final String question;

    @Override
    public final void onClick(View view) {
        WishAdapter adapter = this.owner;
        String question = this.question;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(question, "$question");
        // Only when interstitials are on and shouldShowAd is true does the share wait for an ad;
        // every other path reaches shareGeneric right away.
        if (!adapter.isAdmobInterstitialEnabled()) {
            adapter.showLoadingThenAd();
        } else if (adapter.shouldShowAd()) {
            adapter.shareAfterAd(ShareTarget.SHARE, question);
            return;
        }
        adapter.shareGeneric(question);
    }

    public ShareGenericClickListener(WishAdapter wish, String question) {
        this.owner = wish;
        this.question = question;
    }
}
