// Stand-in for the TopOn (AnyThink) ads SDK, an ad service that no Maven registry serves (not
// rebuilt; only the members the app calls): ATBannerView, the banner view of one placement. loadAd()
// with a non-empty placement id puts a plain "Ad" text inside the view and reports onBannerLoaded,
// then onBannerShow; an empty id reports onBannerFailed. Tapping the text reports onBannerClicked.
// Every callback is posted on the main thread; the stand-in never refreshes.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ATBannerView extends FrameLayout {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String placementId = "";
    private final Map<String, Object> localExtra = new HashMap<>();
    private ATBannerListener listener;
    private ATAdInfo loaded;
    private boolean destroyed;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId == null ? "" : placementId;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra.clear();
        if (localExtra != null) {
            this.localExtra.putAll(localExtra);
        }
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> {
            if (destroyed) {
                return;
            }
            if (placementId.isEmpty()) {
                if (listener != null) {
                    listener.onBannerFailed(new AdError("3001", "placement id is empty"));
                }
                return;
            }
            ATAdInfo adInfo = new ATAdInfo(0, placementId, 0.0, "USD");
            loaded = adInfo;
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onBannerClicked(adInfo);
                }
            });
            addView(ad, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onBannerLoaded();
                listener.onBannerShow(adInfo);
            }
        });
    }

    /** The loaded ads of this view. */
    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> caches = new ArrayList<>();
        if (loaded != null && !destroyed) {
            caches.add(loaded);
        }
        return caches;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
