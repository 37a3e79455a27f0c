// Stand-in for Google Mobile Ads (AdMob), an ad service that no Maven registry serves usably here: it
// is not rebuilt, only the members the app calls are given. NativeAd, one loaded native ad and its
// assets. The stand-in's headline names the ad unit it was loaded for.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Sample ad " + adUnitId;
    }

    public String getBody() {
        return "A native ad from the AdMob stand-in.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
