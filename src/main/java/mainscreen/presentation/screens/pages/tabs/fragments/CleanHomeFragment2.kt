/*
 * Shows the home cleaning menu: a fixed list of section titles and tool rows, drawn by
 * CleanHomeAdapter under an inflated top view. Each tool row carries an act lambda. A tap looks
 * the entry up by position in the same list the adapter holds and runs that lambda. Header rows
 * have no act, so tapping one does nothing.
 */
package mainscreen.presentation.screens.pages.tabs.fragments

import android.os.Bundle
import app.about.AudioCleanActivity
import app.about.ContactCleanActivity
import app.about.ImageCleanActivity
import app.about.UninstallActivity
import app.about.VideoCleanActivity
import ads.manager.EventTracker
import cleaner.app.ui.databinding.ListBaseBinding
import com.rajat.superbooster.cleaner.R
import ad.nativead.topon.BindingFragment
import ad.nativead.topon.HomeCleanBean
import core.common.util.ColorUtils
import wellenex.rjvtvjr.bjwkodtj.CleanResultViewModel

class CleanHomeFragment2 :
    BindingFragment<CleanResultViewModel, ListBaseBinding>() {
    // Entries with only a header title are section headers; the others open a tool
    private val itemBean by lazy {
        // The order here is both the display order and the click index, so inserting a row shifts
        // the position of every later entry. The lambdas call requireActivity() only when run, so
        // the fragment must be attached when a row is tapped, not when the list is built.
        listOf(
            HomeCleanBean(
                headerTitle = ColorUtils.getResourceText(R.string.tab_home_file_tips)
            ),
            HomeCleanBean(
                name = ColorUtils.getResourceText(R.string.tab_item_home_photo_clean),
                imageResource = R.mipmap.wdyxrscc9mmerync,
                act = {
                    ImageCleanActivity.launch(requireActivity())
                }
            ),
            HomeCleanBean(
                name = ColorUtils.getResourceText(R.string.tab_item_home_videos_clean),
                imageResource = R.mipmap.wdyxrscc9mmerylt,
                act = {
                    VideoCleanActivity.launch(requireActivity())
                }
            ),
            HomeCleanBean(
                name = ColorUtils.getResourceText(R.string.tab_item_home_audios_clean),
                imageResource = R.mipmap.wdyxrscc9mmerynd,
                act = {
                    AudioCleanActivity.launch(requireActivity())
                }
            ),
            HomeCleanBean(
                headerTitle = ColorUtils.getResourceText(R.string.tab_home_data_tips)
            ),
            HomeCleanBean(
                name = ColorUtils.getResourceText(R.string.tab_item_home_contacts_clean),
                imageResource = R.mipmap.wdyxrscc9mmerylg,
                act = {
                    ContactCleanActivity.launch(requireActivity())
                }
            ),
            HomeCleanBean(
                headerTitle = ColorUtils.getResourceText(R.string.tab_home_soft_manger)
            ),
            HomeCleanBean(
                name = ColorUtils.getResourceText(R.string.tab_item_home_soft_manger),
                imageResource = R.mipmap.wdyxrscc9mmerylm,
                act = {
                    EventTracker.logEvent("100035")
                    UninstallActivity.start(requireActivity())
                }
            )
        )
    }

    private val adapter by lazy {
        CleanHomeAdapter(itemBean)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rv.adapter = adapter
        // attachToRoot is false because the adapter, not inflate, places the view as a header.
        val topView = layoutInflater.inflate(R.layout.sgx_home_clean_top, binding.rv, false)
        adapter.addHeaderView(topView)
        // position must count data entries only, not the top view. For example, position 1 is the
        // photo row and launches ImageCleanActivity, while position 4 is a header and invokes
        // nothing.
        adapter.setOnItemClickListener { _, _, position ->
            itemBean[position].act?.invoke()
        }
    }

    override fun lazyLoadData() {

    }

}
