// Stand-in for the TopOn (AnyThink) ads SDK, an ad service that no Maven registry serves (not
// rebuilt; only the members the app calls): ATInterstitial, the interstitial ad of one placement. As
// in the SDK, every instance of a placement shares its cache and its loading state. A load with a
// non-empty placement id fills one ad (posted); an empty id fails with an AdError. show() takes the
// ad out of the cache and reports onInterstitialAdShow, then (posted) onInterstitialAdClose; with no
// ready ad it does nothing. Every callback runs on the main thread. Error codes are the stand-in's
// own.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ATInterstitial {

    private static final Map<String, List<ATAdInfo>> CACHES = new HashMap<>();
    private static final Set<String> LOADING = new HashSet<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId == null ? "" : placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        synchronized (CACHES) {
            LOADING.add(placementId);
        }
        post(() -> {
            synchronized (CACHES) {
                LOADING.remove(placementId);
                if (!placementId.isEmpty()) {
                    List<ATAdInfo> cache = CACHES.get(placementId);
                    if (cache == null) {
                        cache = new ArrayList<>();
                        CACHES.put(placementId, cache);
                    }
                    if (cache.isEmpty()) {
                        cache.add(new ATAdInfo(0, placementId, 0.0, "USD"));
                    }
                }
            }
            if (listener == null) {
                return;
            }
            if (placementId.isEmpty()) {
                listener.onInterstitialAdLoadFail(new AdError("3001", "placement id is empty"));
            } else {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return !checkValidAdCaches().isEmpty();
    }

    public ATAdStatusInfo checkAdStatus() {
        List<ATAdInfo> caches = checkValidAdCaches();
        boolean loading;
        synchronized (CACHES) {
            loading = LOADING.contains(placementId);
        }
        return new ATAdStatusInfo(loading, !caches.isEmpty(), caches.isEmpty() ? null : caches.get(0));
    }

    /** The ready ads of this placement, not yet shown. */
    public List<ATAdInfo> checkValidAdCaches() {
        synchronized (CACHES) {
            List<ATAdInfo> cache = CACHES.get(placementId);
            return cache == null ? new ArrayList<>() : new ArrayList<>(cache);
        }
    }

    /** Shows the next ready ad; does nothing when none is ready. Main thread only. */
    public void show(Activity activity) {
        ATAdInfo adInfo;
        synchronized (CACHES) {
            List<ATAdInfo> cache = CACHES.get(placementId);
            if (cache == null || cache.isEmpty() || activity == null) {
                return;
            }
            adInfo = cache.remove(0);
        }
        if (listener != null) {
            listener.onInterstitialAdShow(adInfo);
        }
        post(() -> {
            if (listener != null) {
                listener.onInterstitialAdClose(adInfo);
            }
        });
    }

    private void post(Runnable runnable) {
        MAIN.postAtTime(runnable, this, SystemClock.uptimeMillis());
    }
}
