/*
 * Supplies the main screen's navigation setup: three menu item ids and three fragments keyed by
 * positions 0 to 2. The list position of each id matches the map key of a fragment, so callers can
 * pair them by index. Both collections are built once with the view model and handed out
 * unchanged.
 */
package cleaner.app.ui.vm

import androidx.fragment.app.Fragment
import com.rajat.superbooster.cleaner.R
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import mainscreen.presentation.screens.pages.tabs.fragments.CleanHomeFragment
import mainscreen.presentation.screens.pages.tabs.fragments.CleanHomeFragment2
import mainscreen.presentation.screens.pages.tabs.fragments.MoreFragment

class MainViewModel: BaseViewModel() {




    private val navItemIds = listOf(
        R.id.nav_home,
        R.id.nav_clean,
        R.id.nav_more
    )

    /**
     * The fragments are created together with the view model, and every getFragments call returns
     * these same instances.
     */
    private val fragments = mapOf(
        0 to CleanHomeFragment(),
        1 to CleanHomeFragment2(),
        2 to MoreFragment()
    )

    private fun classNameSeed(): String {
        val className = javaClass.simpleName
        return if (className.isNotEmpty()) {
            className + className
        } else {
            className
        }
    }

    fun getFragments(): Map<Int, Fragment> {
        return fragments
    }

    fun getNavItemIds(): List<Int> {
        return navItemIds
    }

    /**
     * Calls classNameSeed, then returns the simple class name repeated twice, or an empty string
     * if the name is empty.
     */
    fun getClassLabel(): String {
        classNameSeed()
        val className = javaClass.simpleName
        return if (className.isNotEmpty()) {
            className + className
        } else {
            className
        }
    }

    private fun spinPause() {
        for (index in 0 until 81) {
            // no-op
        }
    }

}
