// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served by any registry here):
// the error reported when an ad fails to load.
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public final class LoadAdError {

    /** Code of a request that succeeded but got no ad ("no fill"). */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final int code;
    private final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}
