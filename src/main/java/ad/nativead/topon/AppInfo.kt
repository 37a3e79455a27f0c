package ad.nativead.topon

import android.graphics.drawable.Drawable

/**
 * app信息实体
 */
data class AppInfo(var AppName: String? = null, var AppIcon: Drawable? = null, var PkgName: String? = null, var AppSize: String? = null, var AppSizeF: Double = 0.0)
