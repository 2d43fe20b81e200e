// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here):
// rewarded video ads. This stand-in serves no ads, so every load fails with "no fill".
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/** A loaded rewarded ad. None is ever loaded by this stand-in. */
public abstract class RewardedAd {

    /**
     * Requests a rewarded ad. No ad is served: {@code callback.onAdFailedToLoad} is called with a
     * "no fill" error on the main thread, after this method has returned (as the real SDK does).
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError("no fill")));
    }

    /** Shows the ad over {@code activity}; {@code listener} is told when the reward is earned. */
    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
