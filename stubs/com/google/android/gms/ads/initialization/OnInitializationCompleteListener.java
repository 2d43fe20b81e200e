// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here):
// the start-up callback.
package com.google.android.gms.ads.initialization;

/** Told when SDK start-up has finished. */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
