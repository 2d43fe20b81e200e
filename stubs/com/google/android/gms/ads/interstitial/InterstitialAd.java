// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here):
// full-screen interstitial ads. This stand-in serves no ads, so every load fails with "no fill".
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** A loaded interstitial. None is ever loaded by this stand-in. */
public abstract class InterstitialAd {

    /**
     * Requests an interstitial. No ad is served: {@code callback.onAdFailedToLoad} is called with a
     * "no fill" error on the main thread, after this method has returned (as the real SDK does).
     */
    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError("no fill")));
    }

    /** Shows the ad over {@code activity}. */
    public abstract void show(Activity activity);
}
