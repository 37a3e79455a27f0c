// Stand-in for the TopOn (AnyThink) ads SDK, an ad service that no Maven registry serves (not
// rebuilt; only the members the app calls): NativeAd, one native ad taken from ATNative.
// renderAdView() asks the renderer for the ad's view, puts it into the ATNativeAdView and lets the
// renderer fill it; prepare() reports the impression (posted) and makes the close view the renderer
// registered report onAdCloseButtonClick. Callbacks run on the main thread.
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class NativeAd {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ATAdInfo adInfo;
    private final CustomNativeAd customNativeAd;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean destroyed;

    NativeAd(Context context, ATAdInfo adInfo) {
        this.adInfo = adInfo;
        this.customNativeAd = new CustomNativeAd(adInfo.getTopOnPlacementId());
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer renderer) {
        if (destroyed) {
            return;
        }
        view.removeAllViews();
        View adView = renderer.createView(view.getContext(), adInfo.getNetworkFirmId());
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        view.addView(adView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        renderer.renderAdView(adView, customNativeAd);
    }

    public void prepare(ATNativeAdView view) {
        if (destroyed) {
            return;
        }
        view.setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onAdClicked(view, adInfo);
            }
        });
        CustomNativeAd.ExtraInfo extraInfo = customNativeAd.getExtraInfo();
        View closeView = extraInfo == null ? null : extraInfo.getCloseView();
        if (closeView != null) {
            closeView.setOnClickListener(v -> {
                if (dislikeListener != null) {
                    dislikeListener.onAdCloseButtonClick(view, adInfo);
                }
            });
        }
        MAIN.post(() -> {
            if (!destroyed && eventListener != null) {
                eventListener.onAdImpressed(view, adInfo);
            }
        });
    }

    /** Spelled so in the SDK. */
    public void destory() {
        destroyed = true;
        eventListener = null;
        dislikeListener = null;
    }
}
