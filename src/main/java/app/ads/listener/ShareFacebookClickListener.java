package app.ads.listener;

import android.view.View;

import app.database.ShareTarget;

import h.l.b.f_2;

public final class ShareFacebookClickListener implements View.OnClickListener {

    public final WishAdapter owner;
    public final String question;

    /**
     * Shares at once unless interstitials are on and shouldShowAd is true. In that case sharing is
     * handed to shareAfterAd.
     */
    @Override
    public final void onClick(View view) {
        WishAdapter adapter = this.owner;
        String question = this.question;
        f_2.e(adapter, "this$0");
        f_2.e(question, "$question");
        // The loading-then-ad step does not delay the share; shareFacebook runs right after.
        if (!adapter.isAdmobInterstitialEnabled()) {
            adapter.showLoadingThenAd();
        } else if (adapter.shouldShowAd()) {
            adapter.shareAfterAd(ShareTarget.FACEBOOK, question);
            return;
        }
        adapter.shareFacebook(question);
    }

    public ShareFacebookClickListener(WishAdapter wish, String string) {
        this.owner = wish;
        this.question = string;
    }
}
