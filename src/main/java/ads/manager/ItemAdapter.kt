/*
 * Binds each GuideScanBean to an item_guide row's SuperTextView, showing its name and icon plus a
 * right-hand status icon that spins as loading or shows as done, depending on isOver.
 */
package ads.manager

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import ad.nativead.topon.GuideScanBean
import com.allen.library.SuperTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rajat.superbooster.cleaner.R

class ItemAdapter :BaseQuickAdapter<GuideScanBean, BaseViewHolder>(R.layout.item_guide){
    override fun convert(holder: BaseViewHolder, item: GuideScanBean) {
        with(holder.getView<SuperTextView>(R.id.stv_item)) {
            setLeftString(item.name)
            setLeftIcon(item.icon)
            // Done rows stop the stored spin and reset rotation, since cancel leaves the icon at
            // whatever angle it had reached.
            if (item.isOver) {
                item.anim?.cancel()
                rightIconIV.rotation = 0f
                rightIconIV.setBackgroundResource(R.mipmap.ic_scan_done)
            } else {
                rightIconIV.setBackgroundResource(R.mipmap.ic_scan_loading)
                // Spins forever; it is kept on the item so a later rebind can cancel it.
                item.anim?.cancel()
                val anim = ObjectAnimator.ofFloat(rightIconIV, "rotation", 0f, 360f)
                anim.interpolator = LinearInterpolator()//设置动画插值器
                anim.repeatCount = ValueAnimator.INFINITE//设置重复次数
                anim.start()
                item.anim= anim
            }
        }
    }
}
