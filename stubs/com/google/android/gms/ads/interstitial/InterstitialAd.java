// Stand-in for Google Mobile Ads (AdMob), an ad service that no Maven registry serves usably here: it
// is not rebuilt, only the members the app calls are given. InterstitialAd: loads, shows and reports as
// FullScreenAd says.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {

    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        deliver(adUnitId, loadCallback, InterstitialAd::new);
    }
}
