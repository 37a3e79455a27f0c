// Stand-in for the TopOn (AnyThink) ads SDK, which no Maven registry serves: the splash ad
// listener. The stand-in ATSplashAd calls it on the main thread.
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {

    /** An ad is ready; isTimeout is true when it came after onAdLoadTimeout. */
    void onAdLoaded(boolean isTimeout);

    void onAdLoadTimeout();

    void onNoAdError(AdError adError);

    void onAdShow(ATAdInfo adInfo);

    void onAdClick(ATAdInfo adInfo);

    void onAdDismiss(ATAdInfo adInfo, ATSplashAdExtraInfo splashAdExtraInfo);
}
