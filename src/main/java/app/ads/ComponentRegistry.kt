package app.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's live activities, newest last. The Application feeds it through the lifecycle
 * callbacks; screens may also register themselves.
 */
object ComponentRegistry : Application.ActivityLifecycleCallbacks {

    private val activities = mutableListOf<Activity>()

    fun register(activity: Activity) {
        if (activity !in activities) activities.add(activity)
    }

    fun getAll(): List<Activity> = activities.toList()

    /** An instance of [cls] is open and not finishing. */
    fun isActivityAlive(cls: Class<out Activity>): Boolean =
        activities.any { cls.isInstance(it) && !it.isFinishing && !it.isDestroyed }

    /** A title bar's back: the newest activity closes. */
    fun onTitleClick() {
        activities.lastOrNull()?.finish()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = register(activity)

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
