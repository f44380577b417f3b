package app.ads.listener;

import android.view.View;

import app.database.ShareTarget;

import h.l.b.f_2;

public final class ShareWhatsappClickListener implements View.OnClickListener {

    public final WishAdapter owner;
    public final String question;

    /**
     * Shares at once, unless interstitials are on and shouldShowAd is true; then the share waits
     * until after the ad.
     */
    @Override
    public final void onClick(View view) {
        WishAdapter adapter = this.owner;
        String string = this.question;
        f_2.e(adapter, "this$0");
        f_2.e(string, "$question");
        // The ad step does not hold back shareWhatsapp below.
        if (!adapter.isAdmobInterstitialEnabled()) {
            adapter.showLoadingThenAd();
        } else if (adapter.shouldShowAd()) {
            adapter.shareAfterAd(ShareTarget.WHATSAPP, string);
            return;
        }
        adapter.shareWhatsapp(string);
    }

    public ShareWhatsappClickListener(WishAdapter wish, String string) {
        this.owner = wish;
        this.question = string;
    }
}
