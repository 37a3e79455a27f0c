package app.ads

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The main screen's pages: page n is fragments[n]. */
class MainPagerAdapter(activity: FragmentActivity, private val fragments: Map<Int, Fragment>) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * A position missing from the map throws here, so the keys must run from 0 to size minus one,
     * since getItemCount is the map size.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]!!
}
