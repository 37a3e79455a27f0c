// Stand-in for the TopOn (AnyThink) ads SDK, which no Maven registry serves: ATSplashAdExtraInfo,
// the extra facts handed to onAdDismiss.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {

    private final int dismissType;

    public ATSplashAdExtraInfo(int dismissType) {
        this.dismissType = dismissType;
    }

    /** How the ad went away (skipped, timed out, clicked, ...); the stand-in uses 0. */
    public int getDismissType() {
        return dismissType;
    }
}
