/*
 * Groups view helpers: a click throttle, a ProgressBar countdown run as a job, a TextView
 * countdown, visibility shortcuts and a fly-up icon animation. Two top-level values are shared by
 * every caller. lastClickTime blocks clicks on all throttled views for the interval, and
 * mCountdownJob holds only the latest progress countdown. cancelCountdown therefore needs
 * startProgressCountdown to have run first.
 */
package valvaria.mqb.vbjarw.vknboqd

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import core.common.util.ColorUtils
import kotlinx.coroutines.Job
import app.ads.Logger
import kotlin.math.roundToInt

/**
 * Zero means no click has been accepted yet, so the first click always passes.
 */
var lastClickTime = 0L
private lateinit var mCountdownJob: Job
const val clickIntervalMs: Long = 1500L
/**
 * Replaces any existing click listener; block runs with the clicked view as receiver.
 */
fun <T : View> T.setThrottledClickListener(intervalMs: Long = clickIntervalMs, block: T.() -> Unit) {
    setOnClickListener { view ->
        handleThrottledClick(intervalMs, block, this, view)
    }
}
// 全局防重复点击：距上次点击不足 intervalMs 的点击被忽略
private fun <T : View> handleThrottledClick(
    intervalMs: Long,
    block: (T) -> Unit,
    thisClick: T,
    view: View
) {

    // With 1500 ms and a last accepted click at 10,000 ms, a click at 11,200 is dropped (1,200 <
    // 1,500) and one at 11,600 runs; dropped clicks do not move lastClickTime.
    val currentTime = System.currentTimeMillis()
    if (lastClickTime != 0L && currentTime - lastClickTime < intervalMs) {
        return
    }
    lastClickTime = currentTime
    block(thisClick)
}
private fun Any.simpleNameDoubledB(): String {
    val className = this::class.java.simpleName
        return className + className
}
private fun Any.simpleNameDoubledA(): String {
    val className = this::class.java.simpleName
        return className + className
}
private fun Any.simpleNameDoubled(): String {
    simpleNameDoubledB()
    val className = this::class.java.simpleName
        return className + className
}
/**
 * Progress runs on a 0 to 1000 scale in 300 ms ticks. With the default 10 s, totalCount is 10,000
 * / 300 ≈ 33.33, so 33 iterations are requested. The last tick sets progress to 990 before
 * onFinishAction calls block. If checkAd returns true, progress jumps to max, block runs and the
 * job is cancelled.
 */
fun ProgressBar.startProgressCountdown(
    lifecycleOwner: LifecycleOwner,
    seconds: Float = 10f,
    block: () -> Unit,
    checkAd: (() -> Boolean)? = null
) {
    val interval = 300L

    this.max = 1000
    val countDownProgress = 1000

    val totalCount = countDownProgress * seconds / interval
    var count = 0
    mCountdownJob = ColorUtils.startCountdown(
        totalIterations = totalCount.roundToInt(),
        scope = lifecycleOwner.lifecycleScope,
        interval = interval,
        onTickAction = {
            count++
            this.progress = ((count / totalCount) * countDownProgress).roundToInt()
            if (checkAd?.invoke() == true) {
                Logger.logVerbose("#### spl 提前加载成功")
                this.progress = this.max
                block()
                mCountdownJob.cancel()
            }
        },
        onCanceledAction = {},
        onFinishAction = {
            Logger.logVerbose("###  spl   onFinish")
            block()
        });

    // 添加一个观察者，在 Activity 或 Fragment 销毁时取消倒计时
    lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            mCountdownJob.cancel()
        }
    })
}


//取消ProgressBar倒计时
fun ProgressBar.cancelCountdown(lifecycleOwner: LifecycleOwner) {
    Logger.logVerbose("### 取消定时")
    mCountdownJob.cancel()
    this.progress = this.max
}
//text倒计时
fun TextView.startTextCountdown(
    lifecycleOwner: LifecycleOwner,
    seconds: Int = 60,
    onTick: TextView.(Int) -> Unit,
    onFinish: (TextView) -> Unit
) {
    // The remaining time is passed as whole seconds, rounded, so 59,600 ms shows as 60. The view
    // stays disabled while ticking and is enabled again in onFinish.
    val timer: CountDownTimer = object : CountDownTimer(seconds * 1000L, 1000) { // 开始-结束延时，倒计时间隔（毫秒为单位）
        override fun onTick(millisUntilFinished: Long) {
            isEnabled = false
            onTick.invoke(this@startTextCountdown, (millisUntilFinished / 1000f).roundToInt())
        }
        override fun onFinish() {
            isEnabled = true
            onFinish.invoke(this@startTextCountdown)
        }
    }
    timer.start()

    // 添加一个观察者，在 Activity 或 Fragment 销毁时取消倒计时
    lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            // CountDownTimer.cancel stops further ticks without calling onFinish.
            timer?.cancel()
        }
    })
}
fun View.show() {
    visibility = View.VISIBLE
}
/**
 * GONE frees the view's layout space, while makeInvisible and setVisibleOrInvisible use INVISIBLE
 * and keep it.
 */
fun View.hide() {
    visibility = View.GONE
}

/** The same for several views at once: show(a, b) is a.show(); b.show(). */
fun show(vararg views: View) = views.forEach { it.show() }

fun hide(vararg views: View) = views.forEach { it.hide() }

fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}


fun View.setVisibleOrInvisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Plays one fading, shrinking rise per icon and swaps in the next drawable on each repeat. The
 * view must already be laid out in a ViewGroup, because its top, bottom and parent height are read
 * at once.
 */
fun startIconAnimation(imageView: ImageView, icons: List<Drawable>, duration: Int) {
    if (icons.isEmpty()) {
        return
    }
    var i = 0
    // For top 400 and bottom 600 in a parent 1000 tall, startY is 500 and endY is 350, so
    // translationY goes from -500 to -350.
    val startY = (imageView.top + imageView.bottom).toFloat() / 2
    val parent: ViewGroup = imageView.parent as ViewGroup
    val endY = 0.35f * parent.height
    val anim: ValueAnimator = ValueAnimator.ofFloat(startY, endY)
    anim.setInterpolator(LinearInterpolator())
    // Integer division splits the duration evenly, so 900 ms over 3 icons gives 300 ms per cycle.
    anim.duration = (duration / icons.size).toLong()
    imageView.setImageDrawable(icons[i])
    anim.addUpdateListener { animation ->
        val currentValue = animation.animatedValue as Float
        val deltaY= -currentValue
        val fraction = animation.animatedFraction
        imageView. apply  {
            //透明度 1->0
            alpha=1f-fraction
            //开始缩放系数1->0
            scaleX=1f-fraction
            scaleY=1f-fraction
            //上移距离
            translationY = deltaY
        }
    }
    anim.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }

        // With 3 icons, repeats one and two show icons 1 and 2, and the third finds i equal to 3
        // and cancels.
        override fun onAnimationRepeat(animation: Animator) {
            super.onAnimationRepeat(animation)
            i ++
            if (i < icons.size) {
                imageView.setImageDrawable(icons[i])
            } else {
                anim.cancel()
            }
        }
    })
    // Repeating forever keeps onAnimationRepeat firing, and the cancel there is the only stop.
    anim.setRepeatCount(ValueAnimator.INFINITE)
    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    })
    anim.start()
}
private fun runIdleLoop19() {
    repeat(19) { }
}
fun runIdleLoop39() {
    repeat(39) { }
}
private fun runIdleLoop61() {
    repeat(61) { }
}
private fun runIdleLoop86() {
    repeat(86) { }
}
