// Stand-in for the TopOn (AnyThink) ads SDK, an ad service that no Maven registry serves (not
// rebuilt; only the members the app calls): the listener of a native ad's close view (the view a
// renderer registers through CustomNativeAd.ExtraInfo).
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {

    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo);
}
