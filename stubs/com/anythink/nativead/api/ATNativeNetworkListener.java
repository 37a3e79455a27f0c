// Stand-in for the TopOn (AnyThink) ads SDK, which no Maven registry serves: the native ad load
// listener. The stand-in ATNative calls it on the main thread.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {

    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
