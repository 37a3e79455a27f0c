/*
 * Binds each GuideScanBean to a row by setting its two texts and icon, then styles the status
 * image iv. The first row always gets one fixed background. Every other row spins endlessly until
 * its isOver flag is set, and then the spin is cancelled and a done background shown. The running
 * animator is kept on the item, so a later bind can stop it.
 */
package cleaner.shell.ui.page.result

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rajat.superbooster.cleaner.R
import valvaria.mqb.vbjarw.vknboqd.show
import ad.nativead.topon.GuideScanBean

class PrivacyAdapter(list: MutableList<GuideScanBean>) :
    BaseQuickAdapter<GuideScanBean, BaseViewHolder>(
        R.layout.scjIlrscc9lnzrt_,
        list
    ) {

    override fun convert(
        holder: BaseViewHolder,
        item: GuideScanBean
    ) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_name2, item.subName)
        holder.setImageResource(R.id.iv_icon, item.icon)
        holder.getView<ImageView>(R.id.iv_icon).show()
        val iv = holder.getView<ImageView>(R.id.iv)
        // Position-based check: row 0 never spins, so setting isOver on it only redraws the same
        // background.
        if (getItemPosition(item) == 0) {
            iv.setBackgroundResource(R.mipmap.wdyxrscc9mmeryis)
        } else {
            if (item.isOver) {
                item.anim?.cancel()
                // cancel leaves the view at whatever angle it had reached, so the rotation is
                // reset to upright.
                iv.rotation = 0f
                iv.setBackgroundResource(R.mipmap.wdyxrscc9mmeryik)
            } else {
                iv.setBackgroundResource(R.mipmap.wdyxrscc9mmeryj_)
                val spin = ObjectAnimator.ofFloat(iv, "rotation", 0f, 360f)
                spin.interpolator = LinearInterpolator()//设置动画的渐变器
                // The spin lasts until a bind with isOver cancels it.
                spin.repeatCount = ValueAnimator.INFINITE//无限循环
                spin.start()
                item.anim = spin
            }
        }

    }

}
