/*
 * Click listener that shares the stored text to Facebook through WishAdapter, with the adapter's
 * flags deciding an ad step first.
 */
package app.ads.listener;

import android.view.View;

import app.database.ShareTarget;

import kotlin.jvm.internal.Intrinsics;

public final class ShareFacebookClickListener implements View.OnClickListener {

    public final WishAdapter owner;
    public final String question;

    @Override
    public final void onClick(View view) {
        WishAdapter adapter = this.owner;
        String question = this.question;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(question, "$question");
        // When interstitials are off, the loading-then-ad step runs and sharing still happens on
        // this click; only the shouldShowAd path returns early and defers it.
        if (!adapter.isAdmobInterstitialEnabled()) {
            adapter.showLoadingThenAd();
        } else if (adapter.shouldShowAd()) {
            adapter.shareAfterAd(ShareTarget.FACEBOOK, question);
            return;
        }
        adapter.shareFacebook(question);
    }

    public ShareFacebookClickListener(WishAdapter wish, String question) {
        this.owner = wish;
        this.question = question;
    }
}
