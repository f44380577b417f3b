// Stand-in for the ads SDK (not served): a plain placeholder that lets the app run.
package com.google.android.gms.ads.rewarded;

/**
 * Reward item.
 */
public interface RewardItem {
}
