package shared

/**
 * Told by VisibilityTracker when its view becomes visible (true) or stops being visible after a
 * true was delivered (false).
 */
fun interface VisibilityCallback {
    fun onVisibilityChanged(visible: Boolean)
}
