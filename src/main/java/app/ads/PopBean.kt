package app.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import app.core.common.helper.AppState
import app.util.intent.PendingIntentHelper
import com.blankj.utilcode.util.TimeUtils
import model.window.config.entity.bean.PopupItem
import storage.common.base.data.prefs.DataStoreExt
import valvaria.mqb.vbjarw.vknboqd.findActivity

/**
 * An out-of-app popup: its key, whether it may show, its item, its view, what a tap and a close
 * do, and its showings counted against its limits.
 *
 * The popups name the same steps differently; each name below leads to the one step. The item
 * names form a chain (resolveItem, createItem, createPopBean, createPopItem, getPopItem), so a
 * popup overrides the one it names and every caller reaches it.
 */
abstract class PopBean {

    /** The popup's key, as the scheduler, the popup activity and the notification know it. */
    open val showPageSimpleNames: String
        get() = javaClass.simpleName

    open fun getPopKey(): String = showPageSimpleNames

    /** The popup may show now: it is switched on and its limits allow it. */
    open fun shouldShow(): Boolean = isAvailable() && canShow()

    /** The popup's own rule (limits, battery, charge); true unless a popup says otherwise. */
    open fun canShow(): Boolean = true

    /** Popups are switched on for this user (the referrer rule does not turn them off). */
    fun isAvailable(): Boolean = !AppState.isReferrerAdEnabled()

    // ==== Limits ====
    // Each popup keeps, under its key, how often it was shown on the day of its last showing and
    // when that was. upperLimit caps the showings of one day; intervals is the least time in
    // seconds between two showings.

    fun checkLimit(upperLimit: Int, intervals: Long): Boolean {
        val key = getPopKey()
        val now = System.currentTimeMillis()
        val shownToday = if (DataStoreExt.getValue(dayKey(key), "") == day(now)) DataStoreExt.getValue(countKey(key), 0) else 0
        val lastShown = DataStoreExt.getValue(timeKey(key), 0L)
        return shownToday < upperLimit && now - lastShown >= intervals * 1000L
    }

    fun checkShowLimit(upperLimit: Int, intervals: Long): Boolean = checkLimit(upperLimit, intervals)

    fun checkInterval(upperLimit: Int, intervals: Long): Boolean = checkLimit(upperLimit, intervals)

    fun isIntervalReached(upperLimit: Int, intervals: Long): Boolean = checkLimit(upperLimit, intervals)

    /** Counts a showing against the limits. */
    fun onShown() {
        val key = getPopKey()
        val now = System.currentTimeMillis()
        val today = day(now)
        val shownToday = if (DataStoreExt.getValue(dayKey(key), "") == today) DataStoreExt.getValue(countKey(key), 0) else 0
        DataStoreExt.put(dayKey(key), today)
        DataStoreExt.put(countKey(key), shownToday + 1)
        DataStoreExt.put(timeKey(key), now)
    }

    fun markShown() = onShown()

    // ==== Item ====

    open fun resolveItem(size1: String? = null, size2: String? = null): PopupItem = createItem(size1, size2)

    open fun createItem(size1: String? = null, size2: String? = null): PopupItem = createPopBean(size1, size2)

    open fun createPopBean(size1: String? = null, size2: String? = null): PopupItem = createPopItem(size1, size2)

    open fun createPopItem(size1: String? = null, size2: String? = null): PopupItem = getPopItem(size1, size2)

    open fun getPopItem(size1: String? = null, size2: String? = null): PopupItem =
        throw IllegalStateException("${getPopKey()} builds no item")

    fun createInfo(size1: String? = null, size2: String? = null): PopupItem = resolveItem(size1, size2)

    fun withTags(): PopupItem = resolveItem()

    fun obtainPopItem(): PopupItem = resolveItem()

    // ==== View and taps ====

    /** The popup's view; [viewVisibilityChangedListener] hears when it is seen. */
    abstract fun createView(layoutInflater: LayoutInflater, viewVisibilityChangedListener: (Boolean) -> Unit): View

    /** A tap: the item's feature page opens with the tap's tag, and the popup closes. */
    open fun performAction(item: PopupItem, view: View) {
        val context: Context = view.context
        val intent = PendingIntentHelper.shellIntent(context, item.shellId, item.tag3, false)
        if (context.findActivity() == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        closeHost(view)
    }

    /** The close button: the popup closes. */
    open fun performClose(item: PopupItem, view: View) {
        closeHost(view)
    }

    fun onButtonClick(item: PopupItem, view: View) = performAction(item, view)

    fun handleClick(item: PopupItem, view: View) = performAction(item, view)

    fun onConfirmClick(item: PopupItem, view: View) = performAction(item, view)

    fun onPopClick(item: PopupItem, view: View) = performAction(item, view)

    fun onRootClick(item: PopupItem, view: View) = performClose(item, view)

    fun handleClose(item: PopupItem, view: View) = performClose(item, view)

    fun onCloseClick(item: PopupItem, view: View) = performClose(item, view)

    fun onPopClose(item: PopupItem, view: View) = performClose(item, view)

    private fun closeHost(view: View) {
        val activity: Activity = view.context.findActivity() ?: return
        activity.finish()
        activity.overridePendingTransition(0, 0)
    }

    private fun day(millis: Long): String = TimeUtils.millis2String(millis, "yyyyMMdd")

    private fun dayKey(key: String) = "pop_day_$key"

    private fun countKey(key: String) = "pop_count_$key"

    private fun timeKey(key: String) = "pop_time_$key"
}
