package app.info

import android.os.Build
import com.blankj.utilcode.util.AppUtils

/** This app's version and the OS version, as the signed requests send them. */
object AppInfo {

    fun getVersionName(): String = AppUtils.getAppVersionName()

    fun getVersionCode(): Int = AppUtils.getAppVersionCode()

    fun getOSVersionName(): String = Build.VERSION.RELEASE
}
