// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here):
// the result callback of RewardedAd.load.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/** Result of {@link RewardedAd#load}; override the outcomes you care about. */
public abstract class RewardedAdLoadCallback {

    /** Called with the loaded ad. Does nothing unless overridden. */
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    /** Called when no ad could be loaded. Does nothing unless overridden. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
