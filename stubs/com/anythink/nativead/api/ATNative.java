// Stand-in for the TopOn (AnyThink) ads SDK, an ad service that no Maven registry serves (not
// rebuilt; only the members the app calls): ATNative, the native ad loader of one placement. As in
// the SDK, every instance of a placement shares its cache. A request with a non-empty placement id
// fills one ad (posted) and reports onNativeAdLoaded; an empty id reports onNativeAdLoadFail.
// getNativeAd() takes the next ready ad out of the cache. Every callback runs on the main thread.
// Error codes are the stand-in's own.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ATNative {

    private static final Map<String, List<ATAdInfo>> CACHES = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final String placementId;
    private final Map<String, Object> localExtra = new HashMap<>();
    private ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId == null ? "" : placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra.clear();
        if (localExtra != null) {
            this.localExtra.putAll(localExtra);
        }
    }

    public void makeAdRequest() {
        MAIN.postAtTime(() -> {
            if (placementId.isEmpty()) {
                if (listener != null) {
                    listener.onNativeAdLoadFail(new AdError("3001", "placement id is empty"));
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
                listener.onNativeAdLoaded();
            }
        }, this, SystemClock.uptimeMillis());
    }

    /** The ready ads of this placement, not yet taken. */
    public List<ATAdInfo> checkValidAdCaches() {
        synchronized (CACHES) {
            List<ATAdInfo> cache = CACHES.get(placementId);
            return cache == null ? new ArrayList<>() : new ArrayList<>(cache);
        }
    }

    /** Takes the next ready ad out of the cache; null when there is none. */
    public NativeAd getNativeAd() {
        ATAdInfo adInfo;
        synchronized (CACHES) {
            List<ATAdInfo> cache = CACHES.get(placementId);
            if (cache == null || cache.isEmpty()) {
                return null;
            }
            adInfo = cache.remove(0);
        }
        return new NativeAd(context, adInfo);
    }
}
