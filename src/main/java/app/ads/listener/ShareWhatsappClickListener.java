package app.ads.listener;

import android.view.View;

import app.database.ShareTarget;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(string, "$question");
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
