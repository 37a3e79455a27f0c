// Temporary join stand-in for app.ads.ComponentRegistry, a missing class that MainActivity2 (register, getAll; the
// splash issue) and ExploreFragment (onTitleClick) name. Delete this file when that ComponentRegistry joins,
// keeping onTitleClick there.
package app.ads

import com.blankj.utilcode.util.ActivityUtils

/** Actions of the shared title bar. */
object ComponentRegistry {

    /** The title's back arrow: leaves the screen on top. */
    fun onTitleClick() {
        ActivityUtils.getTopActivity()?.finish()
    }
}
