/*
 * Draws a pill-shaped badge in the primary color with centered white text, and while animation is
 * on, adds a translucent slanted stripe that sweeps across it as the pill pulses in size.
 * onSizeChanged stores the view bounds in bgRectF and calls startAnim. startAnim builds two
 * repeating animators once: one moves animRectF and posts redraws, the other writes bgScale.
 * onDraw reads that shared state and paints the background, then the text, then the stripe.
 * setOpenAnim starts or cancels the animators, and attaching to or detaching from the window
 * resumes or pauses them.
 */
package valnorio.qaic.qgdrpue.uoytuznl

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import com.blankj.utilcode.util.SizeUtils
import com.rajat.superbooster.cleaner.R

import core.common.util.ColorUtils

import kotlin.math.abs

class AnimatedBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    var text = "aaa"
    private var openAnim = false
    /**
     * Fixed at true, so startAnim always builds and starts the pulse animator along with the
     * stripe.
     */
    private val needScale = true

    /**
     * Scales the pill's size about its center; it is written by the pulse animator and read in
     * drawBg, so 0.9 draws a 200x40 pill at 180x36.
     */
    private var bgScale = 1f

    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = SizeUtils.sp2px(15f).toFloat()
            textAlign = Paint.Align.CENTER
            color = Color.WHITE
        }
    }
    private val textRect = Rect()

    private val bgPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val animPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#7AFFFFFF") } }

    private val animRectF by lazy { RectF() }
    private val bgRectF by lazy { RectF() }

    init {
        textPaint.getTextBounds(text, 0, text.length - 1, textRect)
    }

    private var animator: ValueAnimator? = null
    private var scaleAnimator: ValueAnimator? = null

    fun setOpenAnim(openAnim: Boolean) {
        this.openAnim = openAnim
        // Once laid out, the animators start here; switched off, they stop.
        if (openAnim && height > 0) startAnim(height)
        if (!openAnim) {
            animator?.cancel()
            scaleAnimator?.cancel()
        }
        postInvalidate()
    }

    fun setTextString(text: String) {
        this.text = text
        postInvalidate()
    }

    private fun drawAnim(canvas: Canvas) {
        canvas.save()
        // The horizontal skew moves each point left by 0.6 times its y, so the upright stripe
        // rectangle is drawn as a slanted band; save and restore keep the skew off any later
        // drawing.
        canvas.skew(-0.6f, 0f)
        canvas.drawRect(animRectF, animPaint)
        canvas.restore()
    }

    private fun drawBg(canvas: Canvas) {
        bgPaint.color = ColorUtils.getColor(R.color.colorPrimary)
        if (openAnim.not()) {
            // With animation off, the pill is drawn at full size even if the pulse animator was
            // cancelled partway through a value.
            bgScale = 1f
        }
        // The corner radius is half the unscaled height, so the ends stay fully round at any
        // scale.
        canvas.drawRoundRect(
            bgRectF.centerX() - bgRectF.width() * bgScale / 2f,
            bgRectF.centerY() - bgRectF.height() * bgScale / 2f,
            bgRectF.centerX() + bgRectF.width() * bgScale / 2f,
            bgRectF.centerY() + bgRectF.height() * bgScale / 2f,
            bgRectF.height() / 2f,
            bgRectF.height() / 2f,
            bgPaint
        )
    }

    private fun drawText(canvas: Canvas) {
        val fontMetrics = textPaint.fontMetrics
        val baseX = bgRectF.centerX()
        // ascent is negative and descent is positive, so half of the absolute value of their sum
        // moves the baseline down and centers the glyphs; for example, ascent -14 and descent 4
        // put the baseline 5 below the center.
        val baseY = bgRectF.centerY() + abs((fontMetrics.ascent + fontMetrics.descent)) / 2
        canvas.drawText(text, baseX, baseY, textPaint)
    }

    private fun checkedDoubledClassName(): String {
        doubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Runs on every size change and when animation is switched on. Animators are built once and
     * reused, and they only start here, while openAnim is true and they are not already running.
     * The stripe takes the badge's current height.
     */
    private fun startAnim(height: Int) {
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 100f)
            animator?.duration = 1500
            animator?.addUpdateListener {
                if (bgRectF.width() > 0) {
                    // The stripe's center runs from 0 to the full width on each 1500 ms cycle; at
                    // width 200 and fraction 0.5 the stripe is 25 wide, spanning 87.5 to 112.5, at
                    // full height.
                    val moveX = bgRectF.width() * it.animatedFraction
                    val animWidth = bgRectF.width() / 8f
                    animRectF.set(moveX - animWidth / 2, 0f, moveX + animWidth / 2, bgRectF.height())
                    // This redraw also picks up the latest bgScale, because the pulse listener
                    // never invalidates the view.
                    postInvalidate()
                }
            }
            animator?.repeatCount = ValueAnimator.INFINITE
            animator?.interpolator = LinearInterpolator()
            animator?.startDelay = 500
        }

        if (animator?.isRunning == false && openAnim) {
            animator?.start()
        }

        if (needScale) {
            if (scaleAnimator == null) {
                // Gives two shrink-and-return pulses per 3000 ms cycle, while the stripe sweeps
                // twice in the same time.
                scaleAnimator = ValueAnimator.ofFloat(1f, 0.9f, 1f, 0.9f, 1f)
                scaleAnimator?.duration = 3000
                scaleAnimator?.addUpdateListener {
                    bgScale = it.animatedValue as Float
                }
                scaleAnimator?.repeatCount = ValueAnimator.INFINITE
                scaleAnimator?.interpolator = LinearInterpolator()
                scaleAnimator?.startDelay = 500
            }
            if (scaleAnimator?.isRunning == false && openAnim) {
                scaleAnimator?.start()
            }
        }
    }

    private fun idleSpin() {
        checkedDoubledClassName()
        for (i in 0 until 50) {
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only what onDetachedFromWindow paused, and only while animation is still
        // switched on.
        if (animator?.isPaused == true && openAnim) {
            animator?.resume()
        }

        if (scaleAnimator?.isPaused == true && openAnim) {
            scaleAnimator?.resume()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.pause()
        scaleAnimator?.pause()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return

        drawBg(canvas)
        idleTick()
        drawText(canvas)
        // Drawn last, so the translucent stripe lies over both the pill and the text.
        if (openAnim) {
            drawAnim(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The pill fills the whole view; startAnim then starts the animators if openAnim is
        // already true.
        bgRectF.set(0f, 0f, w - 0f, h - 0f)
        startAnim(h)
    }

    fun idleTick() {
        for (i in 0 until 30) {
        }
        doubledClassName()
    }

    fun repeatedClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    /**
     * Returns the runtime simple class name written twice, as in
     * AnimatedBadgeViewAnimatedBadgeView; an empty name is returned unchanged.
     */
    fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

}
