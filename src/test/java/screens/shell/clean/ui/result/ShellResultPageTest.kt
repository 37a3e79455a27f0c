/*
 * Robolectric tests of the result page that startShell(999) opens. Before each test, config()
 * snapshots DataStoreExt and writes the config JSON and the userImgKey flag. The first test checks
 * the result text and the four cards in order, then taps one card and expects that card's page to
 * be the only fragment. The second test clears the flag and expects no cards. Cards are the list's
 * children that hold a pav_item view.
 */
package screens.shell.clean.ui.result

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppConstants
import com.rajat.superbooster.cleaner.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.common.base.data.prefs.DataStoreExt

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class ShellResultPageTest {

    @Before
    fun config() {
        DataStoreExt.snapshot()
        // Out of review mode, no referrer ads, and a user the result page offers other pages to.
        DataStoreExt.put(AppConstants.PrefKeys.saveConfKey, """{"isAudit":false,"no_referrer_false_function":0}""")
        // The second test sets this back to false. That works because config() runs before each
        // test body.
        DataStoreExt.put(AppConstants.PrefKeys.userImgKey, true)
    }

    private fun cards(shell: ShellActivity): List<View> {
        val rv = shell.findViewById<RecyclerView>(R.id.rv)
        // Only children holding pav_item count as cards, so any other rows in the list are left
        // out of the comparison.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.pav_item) != null }
    }

    private fun title(card: View) = card.findViewById<TextView>(R.id.tv_result_title).text.toString()

    @Test
    fun theNewUserResultPageOffersTheOtherPagesAndACardOpensItsPage() {
        val shell = startShell(999)
        // Lets the page's animations and countdowns run for half a second before anything is read.
        idle(500)

        // No junk files are made in this test, so the amount cleaned reads 0.00GB.
        assertEquals("0.00GB of junk cleaned", shell.findViewById<TextView>(R.id.tv_result).text.toString())
        assertEquals(listOf("Junk Clean", "Phone Boost", "Battery Saver", "Phone Security"), cards(shell).map(::title))

        cards(shell).first { title(it) == "Phone Boost" }.findViewById<View>(R.id.pav_item).performClick()
        // performClick only queues the fragment transaction. Running it now lets the next line see
        // the page that was opened.
        shell.supportFragmentManager.executePendingTransactions()

        // single() fails unless exactly one fragment is left, so the opened page must replace the
        // result page rather than sit beside it.
        val page = shell.supportFragmentManager.fragments.single()
        assertEquals(ShellFragment::class.java, page.javaClass)
        // title is a SuperTextView, and centerString reads the text of its centre TextView.
        assertEquals("Phone Boost", (page as ShellFragment).binding.title.centerString)
    }

    @Test
    fun withoutTheseFlagsThePageOffersNothing() {
        DataStoreExt.put(AppConstants.PrefKeys.userImgKey, false)
        val shell = startShell(999)
        idle(500)

        assertEquals(emptyList<View>(), cards(shell))
    }
}
