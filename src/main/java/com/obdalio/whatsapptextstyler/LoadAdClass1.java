/*
 * Wraps Google Mobile Ads calls: SDK startup that logs each adapter, banner loading, and a single
 * static interstitial slot. LoadIAd fills the slot asynchronously and showIAd empties it, so an ad
 * can be shown only after an earlier load has finished successfully.
 */
package com.obdalio.whatsapptextstyler;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Map;

import obdalio.extra.PLog;

public class LoadAdClass1 {
    /**
     * Null means no interstitial is ready. The load callbacks below set this field, and showIAd
     * clears it.
     */
    static InterstitialAd mInterstitialAds;

    /**
     * Starts the Mobile Ads SDK; the listener runs once initialization completes and only logs
     * each adapter's name, description and latency through PLog.
     */
    static public void init(Context mContext)
    {
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
                for (String adapterClass : statusMap.keySet()) {
                    AdapterStatus status = statusMap.get(adapterClass);
                    PLog.print(String.format(
                            "Adapter name: %s, Description: %s, Latency: %d",
                            adapterClass, status.getDescription(), status.getLatency()));
                }
            }
        });
    }
    /**
     * Requests a banner into the given view with a default AdRequest; the outcome of the load is
     * not observed here.
     */
    static public void LoadBanner(AdView adView)
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    static public void LoadIAd(final Context mContext) {

        // The ad unit id comes from the google_interstitial string resource, so a different unit
        // needs only a resource change.
        String adR = mContext.getResources().getString(R.string.google_interstitial);

        // load returns at once and the result arrives later in one of the two callbacks, so the
        // static slot keeps its old value until then.
        InterstitialAd.load(mContext, adR, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAds = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load empties the slot, so showIAd returns false until a later LoadIAd
                // succeeds.
                mInterstitialAds = null;
            }
        });
    }
    static public boolean showIAd(Context mContext)
    {
        if (mInterstitialAds != null) {
            // The context must be an Activity, or this cast throws ClassCastException. An ad
            // shows once, so it is dropped and the next call waits for a new load.
            mInterstitialAds.show((Activity) mContext);
            mInterstitialAds = null;
            return true;
        }
        else {
            return false;
        }
    }
}
