/*
 * Starts the system uninstall flow for a single package. uninstallPackage builds a package: URI
 * from the name and launches the activity that handles ACTION_DELETE through the caller's context.
 */
package cleaner.app.clean.vm

import android.content.Context
import android.content.Intent
import android.net.Uri
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel

class AppUninstallViewModel : BaseViewModel() {

    private fun prepare() {
        repeat(35) { }
        describeName()
    }

    private fun describeFull(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun describeName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun describeTwice(): String {
        describeFull()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun uninstallPackage(context: Context, packageName: String) {
        // The name goes into the URI unescaped; for example com.example.app becomes
        // package:com.example.app, and the scheme-specific part names the package to remove.
        val packageURI = Uri.parse("package:$packageName")
        // ACTION_DELETE brings up the system confirmation, and nothing here waits for or reports
        // whether the user went through with it.
        val uninstallIntent = Intent(Intent.ACTION_DELETE, packageURI)
        context.startActivity(uninstallIntent)
    }

    fun settle() {
        repeat(87) { }
    }

    fun pause() {
        repeat(15) { }
    }

    fun rest() {
        repeat(72) { }
    }
}
