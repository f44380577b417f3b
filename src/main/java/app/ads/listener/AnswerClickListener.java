package app.ads.listener;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AnswerClickListener implements View.OnClickListener {

    public final WishAdapter owner;
    public final String answer;

    /**
     * The answer is always shown after the ad step; a loaded ad shows only when shouldShowAd allows it.
     */
    @Override
    public final void onClick(View view) {
        WishAdapter adapter = this.owner;
        String answer = this.answer;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(answer, "$answer");
        if (!adapter.isAdmobInterstitialEnabled()) {
            adapter.showLoadingThenAd();
        } else if (adapter.shouldShowAd()) {
            adapter.showInterstitialAd();
        }
        adapter.showAnswer(answer);
    }

    public AnswerClickListener(WishAdapter wish, String answer) {
        this.owner = wish;
        this.answer = answer;
    }
}
