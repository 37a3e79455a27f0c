package support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The pages of a feature page's tabs: one fragment and its title for each tab, in the order added. */
class ShellPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val pages = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    fun addPage(fragment: Fragment, title: String) {
        pages.add(fragment)
        titles.add(title)
    }

    fun getTitle(position: Int): String = titles[position]

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position]
}
