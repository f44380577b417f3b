/*
 * Reward listener with one shared instance; when a user earns a reward it only checks that the
 * reward item is non-null and keeps nothing.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import kotlin.jvm.internal.Intrinsics;

public final class AdEventListener implements OnUserEarnedRewardListener {

    public static final AdEventListener INSTANCE = new AdEventListener();

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "it");
    }
}
