// Stand-in for Google Mobile Ads (AdMob), an ad service that no Maven registry serves usably here: it
// is not rebuilt, only the members the app calls are given. the load callback of InterstitialAd.load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
