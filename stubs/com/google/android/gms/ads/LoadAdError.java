// Stand-in for Google Mobile Ads (AdMob), an ad service that no Maven registry serves usably here: it
// is not rebuilt, only the members the app calls are given. LoadAdError, why a load failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    /** The stand-in's error domain. */
    static final String DOMAIN = "com.google.android.gms.ads";
    /** The SDK's code for an invalid request, e.g. an empty ad unit id. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    static LoadAdError emptyUnitId() {
        return new LoadAdError(ERROR_CODE_INVALID_REQUEST, "ad unit id is empty", DOMAIN);
    }
}
