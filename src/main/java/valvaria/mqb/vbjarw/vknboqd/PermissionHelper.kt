/*
 * Wraps XXPermissions requests for storage, all-files access, contacts and usage-stats access
 * behind callbacks that report one Boolean to the caller's block. Each request method builds a
 * fresh XXPermissions request from the given context and an anonymous OnPermissionCallback, and no
 * state is kept between calls. On a permanent denial the two storage methods show a TipDialog
 * leading to the system permission screen, the contacts method opens that screen directly, and the
 * usage-stats method just reports false. isManageStorageGranted is a synchronous check that never
 * prompts.
 */
package valvaria.mqb.vbjarw.vknboqd

import android.Manifest.permission
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.hjq.permissions.XXPermissions
import com.rajat.superbooster.cleaner.R
import valnorio.qaic.qgdrpue.uoytuznl.TipDialog
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import core.common.util.ColorUtils.getResourceText

object PermissionHelper {

    // 判断是否有存储权限
    fun isManageStorageGranted(ctx: Context): Boolean {
        return XXPermissions.isGranted(ctx, Permission.Group.STORAGE)
    }

    // 统一处理存储权限请求及拒绝逻辑
    fun requestManageStorage(ctx: Context, block: (Boolean)-> Unit = {}) {
        // Asks for MANAGE_EXTERNAL_STORAGE alone, while isManageStorageGranted checks
        // Permission.Group.STORAGE.
        XXPermissions.with(ctx).permission(permission.MANAGE_EXTERNAL_STORAGE).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                block.invoke(true)
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                // never marks a denial the library treats as permanent, so asking again would show
                // no prompt; on this path block is not called and the user is pointed to the
                // settings screen instead.
                if (never) {
                    val tipDialog = TipDialog(ctx)
                    // The text is the dia_tips_storage format string with a second string resource
                    // substituted into its placeholder.
                    val message = String.format(
                        R.string.dia_tips_storage.getResourceText(),
                        com.bytedance.R.string.C.getResourceText()
                    )
                    tipDialog.setContent(message)
                    // The dialog closes itself after passing the denied permissions to startPermissionActivity.
                    tipDialog.setCallback {
                        XXPermissions.startPermissionActivity(ctx, permissions)
                        tipDialog.dismiss()
                    }
                    tipDialog.show()
                } else {
                    // Only an ordinary denial reports false to block.
                    block.invoke(false)
                }
            }
        })
    }

    // 统一处理联系人权限请求及拒绝逻辑
    fun requestContacts(ctx: Context, block: (Boolean)-> Unit = {}) {
        XXPermissions.with(ctx).permission(
            permission.WRITE_CONTACTS, 
            permission.READ_CONTACTS
        ).request(object : OnPermissionCallback {
            // block gets true only when both are granted; onDenied answers otherwise.
            override fun onGranted(permissions: List<String>, all: Boolean) {
                if (all) block.invoke(true)
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                if (never) {
                    // Opens the settings screen for the denied permissions straight away, with no
                    // dialog and no block call.
                    XXPermissions.startPermissionActivity(ctx, permissions)
                } else {
                    block.invoke(false)
                }
            }
        })
    }

    // 统一处理普通存储权限申请
    fun requestStorage(ctx: Context, block: (Boolean)-> Unit = {}) {
        // Requests the whole storage group, the same group isManageStorageGranted checks.
        XXPermissions.with(ctx).permission(Permission.Group.STORAGE).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                block.invoke(true)
            }

            override fun onDenied(permissions: List<String>, never: Boolean) {
                if (never) {
                    val tipDialog = TipDialog(ctx)
                    val message = String.format(
                        R.string.dia_tips_storage.getResourceText(),
                        com.bytedance.R.string.C.getResourceText()
                    )
                    tipDialog.setContent(message)
                    tipDialog.setCallback {
                        XXPermissions.startPermissionActivity(ctx, permissions)
                        tipDialog.dismiss()
                    }
                    tipDialog.show()
                } else {
                    block.invoke(false)
                }
            }
        })
    }

    // 请求 PACKAGE_USAGE_STATS（查看使用情况）权限统一方法
    fun requestUsageStats(activity: FragmentActivity, block: (Boolean)-> Unit = {}) {
        // This method takes a FragmentActivity, unlike the Context the others take. Every outcome,
        // a permanent denial included, goes straight to block, with no dialog and no settings
        // screen.
        XXPermissions.with(activity).permission(permission.PACKAGE_USAGE_STATS).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>?, all: Boolean) {
                block.invoke(true)
            }

            override fun onDenied(permissions: List<String>?, never: Boolean) {
                block.invoke(false)
            }
        })
    }
}
