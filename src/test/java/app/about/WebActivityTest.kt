/*
 * Checks the in-app web page under Robolectric. A plain host activity calls WebActivity.start, and
 * the intent it started is captured and used to build the real WebActivity. The tests then read
 * its title bar and web view, or send it a back key.
 */
package app.about

import android.app.Activity
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    /**
     * Going through start, rather than building an intent by hand, means the extras under test are
     * the ones start itself writes.
     */
    private fun startWeb(url: String, title: String): WebActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WebActivity.start(host, url, title)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    @Test
    fun startShowsTheTitleAndLoadsTheUrl() {
        val web = startWeb("https://example.org/terms.html", "Terms of use")

        assertEquals("Terms of use", web.binding.title.centerString)
        assertEquals("https://example.org/terms.html", shadowOf(web.binding.wv).lastLoadedUrl)
    }

    @Test
    fun backWithNoEarlierPageClosesThePage() {
        val web = startWeb("https://example.org/privacy.html", "Privacy policy")

        // Back is reported as handled and, with no page history, finishes the activity.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertTrue(web.isFinishing)
    }
}
