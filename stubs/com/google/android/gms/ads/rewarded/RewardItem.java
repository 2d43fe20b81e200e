// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here):
// the reward granted by a rewarded ad.
package com.google.android.gms.ads.rewarded;

/** The reward a user earned by watching a rewarded ad. */
public interface RewardItem {

    int getAmount();

    String getType();
}
