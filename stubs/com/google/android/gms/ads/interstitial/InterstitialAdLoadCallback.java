// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here):
// the result callback of InterstitialAd.load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/** Result of {@link InterstitialAd#load}; override the outcomes you care about. */
public abstract class InterstitialAdLoadCallback {

    /** Called with the loaded ad. Does nothing unless overridden. */
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    /** Called when no ad could be loaded. Does nothing unless overridden. */
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
