// Stand-in for Google Mobile Ads (AdMob), an ad service that no Maven registry serves usably here: it
// is not rebuilt, only the members the app calls are given. the ad inspector's close listener.
package com.google.android.gms.ads;

public interface OnAdInspectorClosedListener {

    /** error is null when the inspector closed normally. */
    void onAdInspectorClosed(AdInspectorError error);
}
