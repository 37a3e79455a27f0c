package ad.nativead.topon

import android.graphics.drawable.Drawable

/**
 * app信息实体
 */
data class AppInfo(var appName: String? = null, var appIcon: Drawable? = null, var pkgName: String? = null, var appSize: String? = null, var appSizeF: Double = 0.0)
