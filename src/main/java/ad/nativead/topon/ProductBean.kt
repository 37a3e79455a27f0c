/*
 * Describes one product entry by shell id, icon, name, optional subtitle and tag, and show type,
 * and decides through iAudit whether the entry is audited.
 */
package ad.nativead.topon

import android.graphics.drawable.Drawable
import screens.shell.clean.ui.result.ShellFragment
import app.core.common.helper.AppState

data class ProductBean(
    var shellId: Int = 0,
    var icon: Drawable,
    var name: String,
    var subTitle: String? = "",
    var subTag: String? = "",
    var showType: Int = 0
) : Auditable {

    private fun doubledSimpleName(): String {
        val s = this.javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }

    fun doubledClassName(): String {
        val s = this.javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }

    /**
     * Returns false for the video, image and apk clean shells, whatever AppState reports. For any
     * other shell id, the result comes only from AppState.
     */
    override fun iAudit(): Boolean {
        // The video, image and apk clean screens are never audited
        return if (shellId == ShellFragment.ACT_VIDEO_CLEAN
            || shellId == ShellFragment.ACT_IMAGE_CLEAN
            || shellId == ShellFragment.ACT_APK_CLEAN
        ) false else {
            // isReferrerAdEnabled is called only when shouldShowPopup returns false, because ||
            // short-circuits.
            AppState.shouldShowPopup() || AppState.isReferrerAdEnabled()
        }
    }

    fun describeDoubledTwice(): String {
        doubledClassName()
        val s = this.javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }

    fun idleLong() {
        repeat(82) { }
    }

    private fun idleAfterName() { doubledSimpleName(); repeat(34) { } }

    fun idleShort() {
        repeat(19) { }
    }
}
