package com.obdalio.whatsapptextstyler;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import obdalio.popup.PToast;
import obdalio.preference.PSharedPreference;

/**
 * The gate of the paid styles. A style is available when "Purchase All" was bought, or for one
 * hour after a rewarded ad was watched for it. Each key below stores that unlock time.
 */
public class MakeAvailableFont {
    public static final String n131 = "n131";
    public static final String n134 = "n134";
    public static final String txt_boxtyp = "txt_boxtyp";
    public static final String txt_caps24 = "txt_caps24";
    public static final String txt_cur62 = "txt_cur62";
    public static final String txt_curl21 = "txt_curl21";
    public static final String txt_emoj63 = "txt_emoj63";
    public static final String txt_roman = "txt_roman";
    public static final String txt_sty = "txt_sty";
    public static final String txt_wide22 = "txt_wide22";

    static final long UNLOCK_TIME = 60 * 60 * 1000;

    public static boolean isAvailable(Context context, String key) {
        if (PSharedPreference.getBoolean(context, "PURCHASE", false))
            return true;
        return System.currentTimeMillis() - PSharedPreference.getLong(context, key, 0) < UNLOCK_TIME;
    }

    /**
     * Shows a rewarded ad and, only once its reward is earned, unlocks the style of key for an
     * hour and removes the lock marker from its label. With no ad to show, the style stays locked.
     */
    public static void GetThis(final Activity activity, final TextView label, final String key, RewardedAd ad,
                               final ProgressDialog dialog) {
        dialog.show();
        final OnUserEarnedRewardListener onReward = new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                PSharedPreference.setLong(activity, key, System.currentTimeMillis());
                label.setText(label.getText().toString().replace("\uD83D\uDD12", ""));
                PToast.showT(activity, "Style unlocked for an hour");
            }
        };
        if (ad != null) {
            dialog.dismiss();
            ad.show(activity, onReward);
            return;
        }
        RewardedAd.load(activity, activity.getString(R.string.google_rewarded), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        dialog.dismiss();
                        rewardedAd.show(activity, onReward);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        dialog.dismiss();
                        PToast.showT(activity, "No ad available right now, the style stays locked");
                    }
                });
    }
}
