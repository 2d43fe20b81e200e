// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here):
// an ad request. This stand-in serves no ads.
package com.google.android.gms.ads;

/** An ad request; carries no targeting in this stand-in. */
public final class AdRequest {

    private AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static final class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
