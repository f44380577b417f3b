/*
 * Click listener that shares the stored text to WhatsApp through WishAdapter, with an ad step
 * chosen by the adapter beforehand.
 */
package app.ads.listener;

import android.view.View;

import app.database.ShareTarget;

import kotlin.jvm.internal.Intrinsics;

public final class ShareWhatsappClickListener implements View.OnClickListener {

    public final WishAdapter owner;
    public final String question;

    @Override
    public final void onClick(View view) {
        WishAdapter adapter = this.owner;
        String question = this.question;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(question, "$question");
        // Interstitials off: showLoadingThenAd, then shareWhatsapp on the same click.
        // Interstitials on and shouldShowAd true: shareAfterAd defers the share until the ad
        // closes.
        if (!adapter.isAdmobInterstitialEnabled()) {
            adapter.showLoadingThenAd();
        } else if (adapter.shouldShowAd()) {
            adapter.shareAfterAd(ShareTarget.WHATSAPP, question);
            return;
        }
        adapter.shareWhatsapp(question);
    }

    public ShareWhatsappClickListener(WishAdapter wish, String question) {
        this.owner = wish;
        this.question = question;
    }
}
