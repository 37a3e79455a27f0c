/*
 * Robolectric tests of the language picker. Each test first saves a language index through
 * AppState, then opens the screen with the intent its own launch call queues. It taps a row and
 * the title bar's confirm, then checks the saved index, the locale MultiLanguages applies and the
 * activity that starts next. The saved index and the application's queue of started activities are
 * the state these tests read after each action.
 */
package app.about

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.common.helper.AppState
import com.hjq.language.MultiLanguages
import com.rajat.superbooster.cleaner.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The index is saved before the activity is built, so the screen starts with it as the current
     * choice.
     */
    private fun launchLanguage(savedIndex: Int): LanguageActivity {
        AppState.saveLanguage(savedIndex)
        LanguageActivity.launchLanguageActivity()
        val intent = shadowOf(app).nextStartedActivity
        // Building from the queued intent tests the real launch call. Idling the main looper
        // afterwards lets posted list work finish before rows are looked up.
        return Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get().also {
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Only rows the RecyclerView has laid out have a holder; for any other position the `!!`
     * fails. The checks below therefore stay within positions 0 to 7.
     */
    private fun LanguageActivity.row(position: Int): View =
        binding.rv.findViewHolderForAdapterPosition(position)!!.itemView

    /** The title bar's confirm, tapped as a user finds it: its word on screen. */
    private fun LanguageActivity.confirm() {
        val confirm = binding.title.rightTextView
        // The label is checked before the click, so a changed or wrong view fails here instead of
        // the click silently doing nothing.
        assertEquals("Apply", confirm.text.toString())
        assertTrue(confirm.isShown && confirm.width > 0)
        confirm.performClick()
    }

    /**
     * A row counts as marked only when its iv_choose drawable was created from
     * R.mipmap.wdyxrscc9mmeryl_; any other image reads as unmarked.
     */
    private fun LanguageActivity.isMarked(position: Int): Boolean =
        shadowOf(row(position).findViewById<ImageView>(R.id.iv_choose).drawable).createdFromResId == R.mipmap.wdyxrscc9mmeryl_

    @Test
    fun theListShowsThirteenLanguagesWithTheSavedOneMarked() {
        val page = launchLanguage(5)

        // The saved index doubles as the row position: index 5 is the row reading "bahasa
        // Indonesia".
        assertEquals(13, page.binding.rv.adapter!!.itemCount)
        assertEquals("bahasa Indonesia", page.row(5).findViewById<TextView>(R.id.item_tv).text.toString())
        assertTrue(page.isMarked(5))
        assertTrue((0..7).filter { it != 5 }.none { page.isMarked(it) })
    }

    @Test
    fun choosingAnotherLanguageSavesItAppliesItsLocaleAndRestartsAtTheLauncher() {
        val page = launchLanguage(0)

        page.row(6).performClick()
        // The click's rebind is posted, so the looper runs before the mark is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isMarked(6))
        page.confirm()

        assertEquals(6, AppState.getLanguage())
        // MultiLanguages.attach(app) gives a context whose first configured locale must now be
        // fr-FR, the one for index 6.
        assertEquals(Locale("fr", "FR"), MultiLanguages.attach(app).resources.configuration.locales[0])
        assertEquals("app.about.MainActivity2", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun backToFollowingTheSystemLanguageInUseStartsTheLauncherInANewTaskAndCloses() {
        val page = launchLanguage(1)

        page.row(0).performClick()
        page.confirm()

        assertEquals(0, AppState.getLanguage())
        val restart = shadowOf(app).nextStartedActivity
        assertEquals("app.about.MainActivity2", restart.component!!.className)
        // The flag is tested with a bitwise and, so other flags on the intent do not matter.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(page.isFinishing)
    }

    @Test
    fun confirmingTheSavedLanguageSavesNothingAndRestartsNothing() {
        val page = launchLanguage(2)

        // Tapping the row already saved and confirming must leave index 2 in place and queue no
        // restart, so nextStartedActivity stays null.
        page.row(2).performClick()
        page.confirm()

        assertEquals(2, AppState.getLanguage())
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
