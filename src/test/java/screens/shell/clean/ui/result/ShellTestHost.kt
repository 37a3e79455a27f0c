package screens.shell.clean.ui.result

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import valvaria.mqb.vbjarw.vknboqd.lastClickTime

/** Opens feature page [id] the way the app does, through ShellActivity.startShellWithExtras. */
fun startShell(id: Int): ShellActivity {
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    ShellActivity.startShellWithExtras(host, id, "")
    val shell = Robolectric.buildActivity(ShellActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    // With the choreographer paused, the window is attached at the first frame.
    if (ShadowChoreographer.isPaused()) idle(ShadowChoreographer.getFrameDelay().toMillis() + 1)
    // The phone shows the window: on SDK 35 Robolectric keeps it hidden (and Lottie paused) until told.
    shell.window.decorView.viewRootImpl.dispatchAppVisibility(true)
    return shell
}

fun idle(ms: Long) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper (animations, countdowns) until [done] holds; scans run on other threads. */
fun runUntil(done: () -> Boolean) {
    repeat(300) {
        if (done()) return
        idle(100)
        Thread.sleep(10)
    }
    assertTrue(done())
}

/** A tap; taps on throttled views are spaced out as a user's are. */
fun click(view: View) {
    lastClickTime = 0L
    view.performClick()
    idle(100)
}
