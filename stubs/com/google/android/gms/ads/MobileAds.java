// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here):
// SDK start-up. This stand-in has no mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

/** SDK entry point. */
public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Initialises the SDK and reports to {@code listener} at once. There are no adapters, so the
     * reported adapter map is empty.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = Collections::emptyMap;
        listener.onInitializationComplete(status);
    }
}
