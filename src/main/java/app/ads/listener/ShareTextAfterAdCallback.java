/*
 * Full-screen ad callback that, when the ad is dismissed, preloads the next interstitial and then
 * sends the stored text to the chosen ShareTarget. ShareAfterAdTask also calls it directly when no
 * ad is shown, so the share logic lives in one place.
 */
package app.ads.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import app.database.ShareTarget;

public final class ShareTextAfterAdCallback extends com.google.android.gms.ads.FullScreenContentCallback {

    public final WishAdapter owner;
    public final ShareTarget shareType;
    public final String text;

    @Override
    public void onAdDismissedFullScreenContent() {
        // Preloading comes first, so it happens for every target, including those that return
        // early.
        this.owner.preloadInterstitialAd();
        WishAdapter adapter = this.owner;
        ShareTarget shareType = this.shareType;
        String text = this.text;
        // A null shareType throws a NullPointerException at this switch; ShareTarget values
        // without a case here do nothing.
        switch (shareType) {
            // FACEBOOK, WHATSAPP, SHARE and CLIPBOARD delegate to WishAdapter, the same methods
            // the click listeners call when no ad is shown.
            case FACEBOOK:
                adapter.shareFacebook(text);
                return;
            case TWITTER:
                try {
                    // The package restriction means only that one app can receive the text, with
                    // no chooser shown.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.setPackage("com.twitter.android");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    try {
                        adapter.activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(adapter.activity, "Twitter have not been installed", Toast.LENGTH_SHORT).show();
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(adapter.activity, "Something Went Wrong: Text is Still Loading or Text not Found", Toast.LENGTH_SHORT).show();
                }
                return;
            case INSTAGRAM:
                // Same as TWITTER but for a different package. A missing app leads to the inner
                // toast, not a crash.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.setPackage("com.instagram.android");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    try {
                        adapter.activity.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(adapter.activity, "Instagram have not been installed", Toast.LENGTH_SHORT).show();
                    }
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(adapter.activity, "Something Went Wrong: Text is Still Loading or Text not Found", Toast.LENGTH_SHORT).show();
                }
                return;
            case WHATSAPP:
                adapter.shareWhatsapp(text);
                return;
            case SHARE:
                adapter.shareGeneric(text);
                return;
            case CLIPBOARD:
                adapter.shareClipboard(text);
                return;
            default:
                return;
        }
    }

    /**
     * Holds the adapter, target and text until the ad is dismissed; nothing here copies or checks
     * them.
     */
    public ShareTextAfterAdCallback(WishAdapter wish, ShareTarget shareTarget, String text) {
        this.owner = wish;
        this.shareType = shareTarget;
        this.text = text;
    }
}
