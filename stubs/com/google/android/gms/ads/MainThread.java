// Stand-in for Google Mobile Ads (AdMob), an ad service that no Maven registry serves usably here: it
// is not rebuilt, only the members the app calls are given. MainThread posts the stand-in's callbacks
// on the main looper, as the SDK delivers its callbacks on the main thread.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class MainThread {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
