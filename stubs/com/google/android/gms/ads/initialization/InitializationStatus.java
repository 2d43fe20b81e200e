// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here):
// the result of SDK start-up.
package com.google.android.gms.ads.initialization;

import java.util.Map;

/** State of every mediation adapter after start-up. */
public interface InitializationStatus {

    /** Adapter class name to its status. */
    Map<String, AdapterStatus> getAdapterStatusMap();
}
