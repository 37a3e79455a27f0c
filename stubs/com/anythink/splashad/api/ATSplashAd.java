// Stand-in for the TopOn (AnyThink) ads SDK, which no Maven registry serves: ATSplashAd, the splash
// ad of one placement. A load with a non-empty placement id always fills one ad, kept in a cache per
// placement that all instances share (as the SDK's is); a load with an empty id fails with an
// AdError. show() puts a plain TextView "Ad" into the container and reports onAdShow, then (posted)
// takes the view out again and reports onAdDismiss. Every callback runs on the main thread. Error
// codes are the stand-in's own.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ATSplashAd {

    private static final Map<String, List<ATAdInfo>> CACHES = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String placementId;
    private ATSplashAdListener listener;

    /** fetchAdTimeout (ms) bounds the SDK's load; the stand-in fills at once, so it never times out. */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout) {
        this.placementId = placementId == null ? "" : placementId;
        this.listener = listener;
    }

    public void loadAd() {
        post(() -> {
            if (placementId.isEmpty()) {
                if (listener != null) {
                    listener.onNoAdError(new AdError("3001", "placement id is empty"));
                }
                return;
            }
            synchronized (CACHES) {
                List<ATAdInfo> cache = CACHES.get(placementId);
                if (cache == null) {
                    cache = new ArrayList<>();
                    CACHES.put(placementId, cache);
                }
                if (cache.isEmpty()) {
                    cache.add(new ATAdInfo(0, placementId, 0.0, "USD"));
                }
            }
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public boolean isAdReady() {
        return !checkValidAdCaches().isEmpty();
    }

    /** The ready ads of this placement, not yet shown. */
    public List<ATAdInfo> checkValidAdCaches() {
        synchronized (CACHES) {
            List<ATAdInfo> cache = CACHES.get(placementId);
            return cache == null ? new ArrayList<>() : new ArrayList<>(cache);
        }
    }

    /** Shows the next ready ad into container; does nothing when none is ready. Main thread only. */
    public void show(Activity activity, ViewGroup container) {
        ATAdInfo adInfo;
        synchronized (CACHES) {
            List<ATAdInfo> cache = CACHES.get(placementId);
            if (cache == null || cache.isEmpty() || container == null) {
                return;
            }
            adInfo = cache.remove(0);
        }
        TextView adView = new TextView(activity);
        adView.setText("Ad");
        adView.setGravity(Gravity.CENTER);
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(adInfo);
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            listener.onAdShow(adInfo);
        }
        post(() -> {
            container.removeView(adView);
            if (listener != null) {
                listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo(0));
            }
        });
    }

    /** Spelled so in the SDK. Drops the listener and every callback still pending. */
    public void onDestory() {
        listener = null;
        MAIN.removeCallbacksAndMessages(this);
    }

    private void post(Runnable runnable) {
        MAIN.postAtTime(runnable, this, SystemClock.uptimeMillis());
    }
}
