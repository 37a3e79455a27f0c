package helper.fragment.ext

import androidx.fragment.app.Fragment

/** Runs [block] only while this fragment is added to a live activity; otherwise does nothing. */
fun Fragment.runWhenAttached(block: () -> Unit) {
    val activity = activity ?: return
    if (isAdded && !isDetached && !activity.isFinishing && !activity.isDestroyed) block()
}

@JvmName("runWhenAttachedTo")
fun runWhenAttached(fragment: Fragment, block: () -> Unit) = fragment.runWhenAttached(block)
