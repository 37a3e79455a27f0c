package mainscreen.presentation.screens.pages.tabs.fragments

import android.widget.TextView
import ad.nativead.topon.HomeCleanBean as HomeCleanItem
import com.chad.library.adapter.base.BaseSectionQuickAdapter as HeaderSectionAdapter
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rajat.superbooster.cleaner.R

class CleanHomeAdapter(
    data: List<HomeCleanItem>
) : HeaderSectionAdapter<HomeCleanItem, BaseViewHolder>(R.layout.item_shell_home_clean_head, R.layout.item_shell_home_clean, data) {

    override fun convert(helper: BaseViewHolder, item: HomeCleanItem) {
        helper.getView<SuperTextView>(R.id.item_stv).apply {
            setLeftIcon(item.imageResource)
            setLeftString(item.name)
            isClickable = false
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: HomeCleanItem) {
        helper.getView<TextView>(R.id.item_header).apply {
            helper.setText(R.id.item_header, item.headerTitle)
        }
    }

}
