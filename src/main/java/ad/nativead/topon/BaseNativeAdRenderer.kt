/*
 * Shared base for native ad renderers: it keeps a list of rendered views for subclasses to fill,
 * and it registers a given view as the ad's close view through its extra info.
 */
package ad.nativead.topon

import android.view.View
import com.anythink.nativead.api.ATNativeAdRenderer
import com.anythink.nativead.unitgroup.api.CustomNativeAd

abstract class BaseNativeAdRenderer : ATNativeAdRenderer<CustomNativeAd> {
    private val renderedViews = mutableListOf<View>()

    fun getRenderedViews(): MutableList<View> = renderedViews

    fun attachCloseView(view: View, customNativeAd: CustomNativeAd) {
        customNativeAd.setExtraInfo(
            CustomNativeAd.ExtraInfo.Builder()
                .setCloseView(view).build()
        )
    }
}
