/*
 * Hosts the main screen: a ViewPager2 of pages from MainViewModel, driven by a bottom navigation
 * bar, with the two kept in step both ways. Selecting a nav item sets the pager's current page,
 * and a page change selects the matching nav item through clickPageSelected. The echo stops there
 * because setting ViewPager2 to the page it already shows does nothing. INDEX_HOME, INDEX_CLEAN
 * and INDEX_MORE must match the order of getFragments().
 */
package mainscreen.presentation.screens.pages.tabs.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import ad.nativead.topon.BaseBindingFragment
import app.ads.MainPagerAdapter
import support.BottomNavUtils
import belnetra.iqgoajlx.lnu.tkiqovxs.MainBinding
import com.rajat.superbooster.cleaner.R
import cleaner.app.ui.vm.MainViewModel

class MainTabsFragment : BaseBindingFragment<MainViewModel, MainBinding>() {

    companion object {
        const val INDEX_HOME = 0
        const val INDEX_CLEAN = 1
        const val INDEX_MORE = 2
    }

    override fun initData() {
        binding.apply {
            bottomNav.apply {
                // A null tint list lets each icon keep its own drawable colors instead of the
                // selection tint.
                itemIconTintList = null
                BottomNavUtils.configure(bottomNav)
                // The first child is the menu view, which holds one item view per menu entry.
                // getNavItemIds() must list ids in menu order and have no more entries than there
                // are items, or getChildAt returns null and findViewById fails.
                val menuView = getChildAt(0) as ViewGroup
                (0 until mViewModel.getNavItemIds().size).forEach {
                    val iconView = menuView.getChildAt(it).findViewById<View>(mViewModel.getNavItemIds()[it])
                    // Consume long clicks on the navigation items
                    iconView.setOnLongClickListener {
                        true
                    }
                }
                setOnItemSelectedListener {
                    when (it.itemId) {
                        R.id.nav_home -> {
                            binding.viewpager2.currentItem = INDEX_HOME
                        }
                        R.id.nav_clean -> {
                            binding.viewpager2.currentItem = INDEX_CLEAN
                        }
                        R.id.nav_more -> {
                            binding.viewpager2.currentItem = INDEX_MORE
                        }
                    }
                    // Returning true marks the tapped item as selected.
                    true
                }
            }
        }
    }

    private fun clickPageSelected(position: Int) {
        when (position) {
            INDEX_HOME -> {
                binding.bottomNav.selectedItemId = R.id.nav_home
            }
            INDEX_CLEAN -> {
                binding.bottomNav.selectedItemId = R.id.nav_clean
            }
            INDEX_MORE -> {
                binding.bottomNav.selectedItemId = R.id.nav_more
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            viewpager2.offscreenPageLimit = 3
            // Swiping is off, so pages change only through the navigation bar.
            viewpager2.isUserInputEnabled = false
            viewpager2.adapter = MainPagerAdapter(requireActivity(), mViewModel.getFragments())
            viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    clickPageSelected(position)
                }
            })
        }
    }

}
