package app.cleaner.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.blankj.utilcode.util.SizeUtils

/**
 * A ring that fills clockwise from 12 o'clock. startProgress runs it from empty to full and then
 * calls back; the view is clickable, so the ring can serve as the pop's button.
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val mTrackPaint = Paint() //底环
    private val mProgressPaint = Paint() //进度环
    private val mRingWidth = SizeUtils.dp2px(6f).toFloat() //环的厚度
    private val rectF = RectF()

    /**
     * 0..1, the share of the ring drawn.
     */
    private var progress = 0f
    private var animator: ValueAnimator? = null

    init {
        mTrackPaint.apply {
            color = Color.parseColor("#E6E6E6")
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = mRingWidth
        }
        mProgressPaint.apply {
            color = Color.parseColor("#00DB71")
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = mRingWidth
            strokeCap = Paint.Cap.ROUND
        }
        isClickable = true
    }

    /**
     * Fills the ring over PROGRESS_DURATION_MS and then runs onDone once. A new call starts again
     * from empty; the run it replaces, or one cut short by detaching, never calls its onDone.
     */
    fun startProgress(onDone: () -> Unit) {
        animator?.cancel()
        progress = 0f
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = PROGRESS_DURATION_MS
            interpolator = LinearInterpolator()
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) onDone()
                }
            })
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the oval's edge, so inset by half its width to stay inside.
        val half = mRingWidth / 2f
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= mRingWidth) return
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        rectF.set(left + half, top + half, left + size - half, top + size - half)
        canvas.drawArc(rectF, 0f, 360f, false, mTrackPaint)
        // -90 starts the sweep at 12 o'clock.
        canvas.drawArc(rectF, -90f, 360f * progress, false, mProgressPaint)
    }

    companion object {
        const val PROGRESS_DURATION_MS = 3000L
    }
}
