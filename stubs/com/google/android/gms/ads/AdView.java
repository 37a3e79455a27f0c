// Stand-in for Google Mobile Ads (AdMob), an ad service that no Maven registry serves usably here: it
// is not rebuilt, only the members the app calls are given. AdView, the banner view. loadAd() with a
// non-empty ad unit id puts a plain "Ad" text inside the view and reports onAdLoaded, then
// onAdImpression; an empty id reports onAdFailedToLoad. Tapping the text reports onAdClicked. Every
// callback is posted on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

    private String adUnitId = "";
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId == null ? "" : adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        MainThread.post(() -> {
            if (destroyed) {
                return;
            }
            AdListener listener = adListener;
            if (adUnitId.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailedToLoad(LoadAdError.emptyUnitId());
                }
                return;
            }
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setOnClickListener(v -> {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            });
            float density = getResources().getDisplayMetrics().density;
            int height = adSize == null ? ViewGroup.LayoutParams.WRAP_CONTENT : Math.round(adSize.getHeight() * density);
            addView(ad, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
