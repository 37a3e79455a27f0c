// Stand-in for the TopOn (AnyThink) ads SDK, an ad service that no Maven registry serves (not
// rebuilt; only the members the app calls): ATNativeAdRenderer, the app's renderer of a native ad:
// createView makes the ad's view, renderAdView fills it from the ad.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public interface ATNativeAdRenderer<T extends CustomNativeAd> {

    View createView(Context context, int networkFirmId);

    void renderAdView(View view, T ad);
}
