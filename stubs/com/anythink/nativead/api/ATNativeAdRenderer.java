// Stand-in for the TopOn (AnyThink) ads SDK, which no Maven registry serves: ATNativeAdRenderer, the
// app's renderer of a native ad: createView makes the ad's view, renderAdView fills it from the ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public interface ATNativeAdRenderer<T extends CustomNativeAd> {

    View createView(Context context, int networkFirmId);

    void renderAdView(View view, T ad);
}
