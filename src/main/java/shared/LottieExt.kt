package shared

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import ad.nativead.topon.LottieBean
import app.ads.Logger
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory

/**
 * Loads the animation [jsonName] (an asset path) with its images under [imageFolder], repeated
 * [repeatCount] more times (-1: for ever), and runs [onFinish] when it ends. It does not start it:
 * the caller plays the returned view. Animator listeners of an earlier load are removed first;
 * update listeners stay. An animation that cannot be read is skipped: [onFinish] runs at once.
 */
fun LottieAnimationView.loadLottie(
    imageFolder: String,
    jsonName: String,
    repeatCount: Int = 0,
    onFinish: () -> Unit
): LottieAnimationView {
    removeAllAnimatorListeners()
    this.repeatCount = repeatCount
    if (!setAssets(imageFolder, jsonName)) {
        post { onFinish() }
        return this
    }
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onFinish()
        }
    })
    return this
}

/**
 * Loads the animations of [list] to play one after the other, each once: a bean's startAct runs
 * when its animation starts, its endAct when it ends, then the next one is loaded and played. The
 * caller plays the returned view to start the first.
 */
fun LottieAnimationView.loadLottieSequence(list: List<LottieBean>): LottieAnimationView {
    removeAllAnimatorListeners()
    repeatCount = 0
    if (list.isEmpty()) return this
    var index = 0
    val listener = object : AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            list[index].startAct?.invoke()
        }

        override fun onAnimationEnd(animation: Animator) {
            list[index].endAct()
            playFrom(index + 1)
        }

        fun playFrom(next: Int) {
            index = next
            if (index >= list.size) {
                removeAnimatorListener(this)
                return
            }
            if (setAssets(list[index].folder, list[index].assetName)) {
                playAnimation()
            } else {
                // Skipped: its actions still run, in order.
                post {
                    list[index].startAct?.invoke()
                    list[index].endAct()
                    playFrom(index + 1)
                }
            }
        }
    }
    if (!setAssets(list[0].folder, list[0].assetName)) {
        post {
            list[0].startAct?.invoke()
            list[0].endAct()
            listener.playFrom(1)
        }
    }
    addAnimatorListener(listener)
    return this
}

/** Sets the composition read from the asset [jsonName]; false when it cannot be read. */
private fun LottieAnimationView.setAssets(imageFolder: String, jsonName: String): Boolean {
    imageAssetsFolder = imageFolder
    val result = LottieCompositionFactory.fromAssetSync(context, jsonName)
    val composition = result.value
    if (composition == null) {
        Logger.logWarn("Lottie $jsonName: ${result.exception}")
        return false
    }
    setComposition(composition)
    return true
}
