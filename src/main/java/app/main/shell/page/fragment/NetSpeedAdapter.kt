/*
 * Binds each NetworkSpeedBean row to the network speed item layout. The bean's title fills the
 * speed text, and its isVisible flag shows or hides the choose mark.
 */
package app.main.shell.page.fragment

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rajat.superbooster.cleaner.R
import ad.nativead.topon.NetworkSpeedBean
import valvaria.mqb.vbjarw.vknboqd.hide
import valvaria.mqb.vbjarw.vknboqd.show

class NetSpeedAdapter : BaseQuickAdapter<NetworkSpeedBean, BaseViewHolder>(R.layout.item_shell_network_speed) {
    override fun convert(holder: BaseViewHolder, item: NetworkSpeedBean) {
        holder.getView<TextView>(R.id.tv_speed).text = item.title
        // Both branches set visibility because a recycled holder keeps the mark from the row it
        // last showed.
        if (item.isVisible) {
            holder.getView<View>(R.id.iv_choose).show()
        } else {
            holder.getView<View>(R.id.iv_choose).hide()
        }
    }
}
