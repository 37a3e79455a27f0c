/*
 * Binds each GuideScanBean to a row with its name and an icon. While the step is pending the icon
 * spins without end, and once isOver is set it becomes a static image. The spinning animator is
 * stored on the bean, so a later rebind of the same item can stop it.
 */
package cleaner.shell.ui.page.result

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rajat.superbooster.cleaner.R
import ad.nativead.topon.GuideScanBean

class SecurityStepAdapter(data: MutableList<GuideScanBean>) :
    BaseQuickAdapter<GuideScanBean, BaseViewHolder>(R.layout.scjIlrscc9lnzrtj, data) {
    override fun convert(holder: BaseViewHolder, item: GuideScanBean) {
        holder.setText(R.id.tv_name,item.name)
        val ivIcon: ImageView = holder.getView(R.id.iv)

        if (item.isOver){
            // Cancels the spinner stored by the pending branch and resets the rotation, so the
            // done icon is not left at an angle.
            item.anim?.cancel()
            ivIcon.rotation = 0f
            ivIcon.setBackgroundResource(R.mipmap.wdyxrscc9mmeryik)
        }else{
            ivIcon.setBackgroundResource(R.mipmap.wdyxrscc9mmeryj_)

            val animator = ObjectAnimator.ofFloat(ivIcon, "rotation", 0f, 360f)
            //匀速运动，设置无限旋转
            animator.interpolator = LinearInterpolator()
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.start()
            // Stored on the item rather than the view, so the rebind triggered by
            // notifyItemChanged finds this animator and cancels it.
            item.anim = animator
        }
    }
}
