// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here):
// the start-up status of one mediation adapter.
package com.google.android.gms.ads.initialization;

/** Start-up status of one mediation adapter. */
public interface AdapterStatus {

    String getDescription();

    /** Start-up time of the adapter, in milliseconds. */
    int getLatency();
}
