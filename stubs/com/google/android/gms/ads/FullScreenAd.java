// Stand-in for Google Mobile Ads (AdMob), an ad service that no Maven registry serves usably here: the
// part that the stand-in full-screen ads (InterstitialAd, AppOpenAd) share. A load with a non-empty ad
// unit id delivers an ad through onAdLoaded; an empty id fails through onAdFailedToLoad. show() reports
// onAdShowedFullScreenContent, onAdImpression and one paid event, then (posted)
// onAdDismissedFullScreenContent; an ad shown a second time fails to show. Every callback runs on the
// main thread.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Function;

public abstract class FullScreenAd {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <T> void deliver(String adUnitId, AdLoadCallback<T> loadCallback, Function<String, T> make) {
        MAIN.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "ad unit id is empty", "com.google.android.gms.ads"));
            } else {
                loadCallback.onAdLoaded(make.apply(adUnitId));
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (shown) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(
                        new AdError(1, "the ad has already been shown", "com.google.android.gms.ads"));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0L));
        }
        MAIN.post(() -> {
            FullScreenContentCallback current = fullScreenContentCallback;
            if (current != null) {
                current.onAdDismissedFullScreenContent();
            }
        });
    }
}
