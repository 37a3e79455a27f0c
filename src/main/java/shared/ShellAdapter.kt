/*
 * Binds each ProductBean to a SuperTextView row, setting the row's left icon and text from the
 * bean.
 */
package shared

import ad.nativead.topon.ProductBean
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rajat.superbooster.cleaner.R

/** The home tab's tool list: one row (icon and name) per feature. */
class ShellAdapter(data: List<ProductBean>) :
    BaseQuickAdapter<ProductBean, BaseViewHolder>(R.layout.item_shell_home_clean, data.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: ProductBean) {
        holder.getView<SuperTextView>(R.id.item_stv).apply {
            setLeftIcon(item.icon)
            setLeftString(item.name)
            // Turned off so the text view does not take the tap itself and the row's own click can
            // receive it.
            isClickable = false
        }
    }
}
