/*
 * Binds the cleaning tools list for a sectioned RecyclerView. The section adapter base class
 * inflates the head layout and calls convertHeader for header entries, and inflates the item
 * layout and calls convert for all others.
 */
package mainscreen.presentation.screens.pages.tabs.fragments

import android.widget.TextView
import ad.nativead.topon.HomeCleanBean
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rajat.superbooster.cleaner.R

class CleanHomeAdapter(
    data: List<HomeCleanBean>
) : BaseSectionQuickAdapter<HomeCleanBean, BaseViewHolder>(R.layout.item_shell_home_clean_head, R.layout.item_shell_home_clean, data) {

    override fun convert(helper: BaseViewHolder, item: HomeCleanBean) {
        helper.getView<SuperTextView>(R.id.item_stv).apply {
            setLeftIcon(item.imageResource)
            setLeftString(item.name)
            // Leaves taps to the row itself, so the adapter's item click listener receives them.
            isClickable = false
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: HomeCleanBean) {
        helper.getView<TextView>(R.id.item_header).apply {
            helper.setText(R.id.item_header, item.headerTitle)
        }
    }

}
