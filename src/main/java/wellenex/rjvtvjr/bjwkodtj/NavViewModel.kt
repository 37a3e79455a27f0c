/*
 * Holds the three tab fragments keyed 0 to 2 and the matching navigation item ids, both fixed when
 * the view model is created. The remaining methods only build doubled class-name strings or run
 * loops with empty bodies.
 */
package wellenex.rjvtvjr.bjwkodtj

import com.rajat.superbooster.cleaner.R
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel
import mainscreen.presentation.screens.pages.tabs.fragments.CleanHomeFragment
import mainscreen.presentation.screens.pages.tabs.fragments.CleanHomeFragment2
import mainscreen.presentation.screens.pages.tabs.fragments.MoreFragment

class NavViewModel : BaseViewModel() {

    /**
     * The fragment instances are made once per view model and reused for its whole life, so each
     * key always returns the same fragment object.
     */
    val fragments = mapOf<Int, androidx.fragment.app.Fragment>(
        0 to CleanHomeFragment(),
        1 to CleanHomeFragment2(),
        2 to MoreFragment()
    )

    /**
     * Listed in the same order as the fragment keys, so positions 0, 1 and 2 line up with keys 0,
     * 1 and 2.
     */
    val navItemIds: List<Int> = listOf(
        R.id.nav_home,
        R.id.nav_clean,
        R.id.nav_more,
    )

    private fun makeSimpleTag(): String {
        val rawName = javaClass.simpleName
        return if (rawName.isEmpty()) rawName else rawName + rawName
    }

    private fun makeClassLabel(): String {
        val rawName = javaClass.simpleName
        return if (rawName.isEmpty()) rawName else rawName + rawName
    }

    private fun makeNestedTag(): String {
        makeSimpleTag()
        val rawName = javaClass.simpleName
        return if (rawName.isEmpty()) rawName else rawName + rawName
    }

    private fun pauseLoop() {
        repeat(6) { }
    }

    fun publicTag(): String {
        makeClassLabel()
        val rawName = javaClass.simpleName
        return if (rawName.isEmpty()) rawName else rawName + rawName
    }

    fun settleTabs() {
        repeat(29) { }
        makeNestedTag()
    }

    fun waitBriefly() {
        repeat(78) { }
    }
}
