/*
 * Renders a native ad into one reused container layout. createView returns the same inflated view
 * each time, first removing it from any old parent, and renderAdView then fills it. Express ads
 * get their media view placed directly. Other ads get a custom layout filled with a media view or
 * main image, an icon, title, description, call-to-action text and logo. The renderer keeps the
 * last ad and an optional override view as state, and setOverrideView must be called before
 * renderAdView if the override is to be registered as the close view.
 */
package ad.nativead.topon

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.base.lib.common.addViewSafely
import app.base.lib.common.detachFromParent
import com.anythink.nativead.unitgroup.api.CustomNativeAd
import com.bumptech.glide.Glide
import com.rajat.superbooster.cleaner.R

class DefaultNativeAdRenderer : BaseNativeAdRenderer() {
    private var nativeAd: CustomNativeAd? = null
    private var defaultView: View? = null
    private var overrideView: View? = null

    override fun createView(context: Context, networkId: Int): View {
        // Inflated lazily on the first call and then kept, so later calls return the same
        // instance.
        if (defaultView == null) {
            defaultView = View.inflate(context, R.layout.tp_default_native_ad, null)
        }
        // Removed from its previous parent so the reused instance can be added to a new one.
        defaultView?.detachFromParent()
        return defaultView!!
    }

    override fun renderAdView(view: View, mNativeAd: CustomNativeAd) {
        nativeAd = mNativeAd
        // Registered here first. For non-express ads, the extra info set further down registers
        // the same override again, and for express ads this is the only place the override is
        // registered.
        if (overrideView != null) {
            attachCloseView(overrideView!!, mNativeAd)
        }
        defaultView?.also { container ->
            val flContainer = container.findViewById<FrameLayout>(R.id.tpNativeAd_flContainer)
            val ivClose = container.findViewById<AppCompatImageView>(R.id.tpNativeAd_ivClose)
            // The width is read at render time, so it is 0 if the container has not been laid out
            // yet.
            val adMediaView = nativeAd?.getAdMediaView(flContainer, flContainer.width)
            // The non-null assertion holds because nativeAd was just assigned from the non-null
            // argument.
            val isNativeExpress: Boolean = nativeAd!!.isNativeExpress

            val params =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            // The close icon always stays hidden, yet for non-express ads without an override it is
            // still registered as the close view below.
            ivClose.visibility = View.GONE

            if (isNativeExpress) {
                // Express ads come fully rendered in their media view
                flContainer.addViewSafely(adMediaView, params)
            } else {
                val customView: View = View.inflate(
                    container.context,
                    R.layout.tp_default_native_ad_custom,
                    null
                )
                flContainer.addViewSafely(customView, params)

                val flLargerView = customView.findViewById<FrameLayout>(R.id.tpNativeAd_flLargerView)
                val flAdIcon = customView.findViewById<FrameLayout>(R.id.tpNativeAd_flAdIcon)
                val tvTitle = customView.findViewById<AppCompatTextView>(R.id.tpNativeAd_tvTitle)
                val tvDesc = customView.findViewById<AppCompatTextView>(R.id.tpNativeAd_tvDesc)
                val tvCreate =
                    customView.findViewById<AppCompatTextView>(R.id.tpNativeAd_tvCreate)
                val ivAdLogo = customView.findViewById<AppCompatImageView>(R.id.tpNativeAd_ivAdLogo)
                // Without a media view, fall back to loading the main image
                if (adMediaView != null) {
                    flLargerView.addViewSafely(adMediaView, params)
                } else {
                    val mainImageView = AppCompatImageView(view.context)
                    val mainImageUrl = nativeAd!!.mainImageUrl
                    // When there is no main image URL, the empty image view is still added so the
                    // slot is filled.
                    if (mainImageUrl != null) {
                        Glide.with(view.context).load(mainImageUrl).centerCrop().into(mainImageView)
                    }
                    flLargerView.addViewSafely(mainImageView, params)
                }
                // Without an icon view, fall back to loading the icon image
                val adIconView = nativeAd!!.adIconView
                if (adIconView != null) {
                    flAdIcon.addViewSafely(adIconView, params)
                } else {
                    val iconImageView = AppCompatImageView(view.context)
                    val iconImageUrl = nativeAd!!.iconImageUrl
                    if (iconImageUrl != null) {
                        Glide.with(view.context).load(iconImageUrl).centerCrop().into(iconImageView)
                    }
                    flAdIcon.addViewSafely(iconImageView, params)
                }

                tvTitle.text = nativeAd!!.title
                tvDesc.text = nativeAd!!.descriptionText
                tvCreate.text = nativeAd!!.callToActionText
                // The logo arrives as a Bitmap, and Glide loads it only when it is non-null.
                val mAdLogo: Bitmap? = nativeAd!!.adLogo
                mAdLogo?.also {
                    Glide.with(view.context).load(it).into(ivAdLogo)
                }

                // An override set with setOverrideView stays the close view.
                nativeAd!!.setExtraInfo(
                    CustomNativeAd.ExtraInfo.Builder().setCloseView(overrideView ?: ivClose).build()
                )

                // The list is cleared before adding, so repeated renders do not pile up views, and
                // only the call-to-action text view ends up in it. Express ads leave the list
                // unchanged.
                getRenderedViews().clear()
                getRenderedViews().add(tvCreate)
            }
        }
    }

    /**
     * Passing null removes the override, so later non-express renders fall back to the hidden
     * close icon.
     */
    fun setOverrideView(view: View?) {
        overrideView = view
    }
}
