package shared

import ad.nativead.topon.HomeTab
import app.ads.AppConstants.FilePaths
import com.rajat.superbooster.cleaner.R
import core.common.util.ColorUtils

/** Chooses the home header's tab: junk clean, boost, battery saver or large files. */
object TopoConfig {

    /**
     * The tab whose page was used longest ago (never used counts as oldest), the earlier one in
     * the list on a tie; so junk clean first, and after each use the next.
     */
    fun currentHomeTab(): HomeTab = homeTabs().minBy { ShellRecorder.lastRecorded(it.shellId) }

    private fun homeTabs() = listOf(
        tab(1, R.string.shell_clean_title, R.string.home_tab_clean_sub, R.string.shell_res_clean_btn, R.color.color_3C94FE, FilePaths.homeCleanImages, FilePaths.homeCleanData),
        tab(2, R.string.shell_boost_title, R.string.home_tab_boost_sub, R.string.shell_res_boost_btn, R.color.color_FE7D1F, FilePaths.homeBoostImages, FilePaths.homeBoostData),
        tab(4, R.string.shell_saving_title, R.string.home_tab_saving_sub, R.string.shell_res_saving_btn, R.color.color_00DB71, FilePaths.homeCoolerImages, FilePaths.homeCoolerData),
        tab(10, R.string.home_tab_large_desc, R.string.home_tab_large_sub, R.string.home_tab_large_btn, R.color.color_B550FF, FilePaths.homeExploreImages, FilePaths.homeExploreData),
    )

    private fun tab(shellId: Int, title: Int, desc: Int, btnText: Int, btnColor: Int, folder: String, anim: String) = HomeTab(
        shellId, ColorUtils.getResourceText(title), ColorUtils.getResourceText(desc), ColorUtils.getResourceText(btnText), btnColor, folder, anim
    )
}
