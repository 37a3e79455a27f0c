package ads.manager

import android.animation.ValueAnimator

/** The guide's start button: the cleaning animation's frames (through AnimationUpdateListener). */
object StartButtonClickHandler {

    /** The lottie progress marks the matching list item as scanned. */
    @JvmStatic
    fun onAnimationUpdate(controller: GuideScanFragment, animator: ValueAnimator) = with(controller) {
        val showScanNum =
            ((itemBean.size - 1) * animator.animatedFraction).toInt()
        // With 7 entries, fraction 0.5 gives index 3 and fraction 1.0 gives 6.
        // adapter.data must hold at least itemBean.size entries or this index
        // throws. A row is marked again on many consecutive frames; each rebind
        // lets convert stop its spinner.
        adapter.data[showScanNum].isOver = true
        adapter.notifyItemChanged(showScanNum)
    }
}
