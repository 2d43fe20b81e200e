// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here):
// the error reported when an ad fails to load.
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public final class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
