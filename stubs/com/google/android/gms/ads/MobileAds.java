// Stand-in for Google Mobile Ads (AdMob), an ad service that no Maven registry serves usably here: it
// is not rebuilt, only the members the app calls are given. MobileAds: SDK start-up, version and ad
// inspector. Initialisation completes at once (posted); the stand-in has no inspector, so it reports
// the inspector closed without an error.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        MainThread.post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus(true));
            }
        });
    }

    public static VersionInfo getVersion() {
        return new VersionInfo(0, 0, 0);
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        MainThread.post(() -> {
            if (listener != null) {
                listener.onAdInspectorClosed(null);
            }
        });
    }
}
