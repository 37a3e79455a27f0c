// Stand-in for Google Mobile Ads (AdMob), an ad service that no Maven registry serves usably here: it
// is not rebuilt, only the members the app calls are given. AppOpenAd, the app-open (splash) ad: loads,
// shows and reports as FullScreenAd says. The load overload with an orientation is the one the app calls.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {

    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        deliver(adUnitId, loadCallback, AppOpenAd::new);
    }

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
