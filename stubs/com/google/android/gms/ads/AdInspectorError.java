// Stand-in for Google Mobile Ads (AdMob), an ad service that no Maven registry serves usably here: it
// is not rebuilt, only the members the app calls are given. AdInspectorError, why the ad inspector
// closed with an error.
package com.google.android.gms.ads;

public class AdInspectorError extends AdError {

    public AdInspectorError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
