// Stand-in for Google Mobile Ads (AdMob), an ad service that no Maven registry serves usably here: it
// is not rebuilt, only the members the app calls are given. InitializationStatus, what
// MobileAds.initialize reports.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {

    private final boolean ready;

    public InitializationStatus(boolean ready) {
        this.ready = ready;
    }

    /** Whether the SDK is ready (the stand-in's own accessor). */
    public boolean isReady() {
        return ready;
    }
}
