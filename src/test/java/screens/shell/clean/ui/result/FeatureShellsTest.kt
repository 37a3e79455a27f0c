/*
 * Runs the feature pages of ShellActivity through to their result page and checks the result
 * header for each shell id. Each test starts with a fresh store and one user-installed app. The
 * store matters because a page used a moment before plays a short form, as the last test shows by
 * running shell 2 twice.
 */
package screens.shell.clean.ui.result

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.widget.TextView
import com.rajat.superbooster.cleaner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import storage.common.base.data.prefs.DataStoreExt

@RunWith(RobolectricTestRunner::class)
class FeatureShellsTest {

    @Before
    fun fresh() {
        DataStoreExt.snapshot()
        // One app the user installed, whose icon the boost and the battery saver show.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.test.chat"
            applicationInfo = ApplicationInfo().apply { packageName = "com.test.chat"; nonLocalizedLabel = "Chat" }
        })
    }

    /** Runs feature page [id] through its steps and gives the header of the result page it opens. */
    private fun runToResult(id: Int): String {
        val shell = startShell(id)
        // tv_result only exists once the page has reached its result, so waiting for it waits out
        // every step.
        runUntil { shell.findViewById<View>(R.id.tv_result) != null }
        return shell.findViewById<TextView>(R.id.tv_result).text.toString()
    }

    private fun assertResult(pattern: String, id: Int) {
        val header = runToResult(id)
        assertTrue("shell $id: $header", Regex(pattern).matches(header))
    }

    /**
     * The pattern accepts any whole percentage from 15 to 29.
     */
    @Test
    fun boostFinishesWithHowMuchFasterThePhoneIs() = assertResult("Phone sped up by (1[5-9]|2[0-9])%", 2)

    @Test
    fun batterySaverFinishesWithTheAppsHibernated() = assertResult("[1-9][0-9]* apps hibernated", 4)

    @Test
    fun privacyCleanFinishesWithTheRisksRemoved() = assertResult("Privacy risks removed", 6)

    @Test
    fun privacyCleanGoesOnToItsResultAfterCleanNow() {
        // Frame by frame, as on the phone: unpaused, Robolectric runs the steps before the tap can come.
        ShadowChoreographer.setPaused(true)
        val shell = startShell(6)
        // Waits until the Clean now button is actually shown, then taps it; the result page must
        // follow.
        runUntil { shell.findViewById<View>(R.id.sb_clean)?.isShown == true }

        click(shell.findViewById(R.id.sb_clean))
        runUntil { shell.findViewById<View>(R.id.tv_result) != null }
        assertEquals("Privacy risks removed", shell.findViewById<TextView>(R.id.tv_result).text.toString())
    }

    @Test
    fun netSpeedFinishesWithTheNetworkAtItsBest() = assertResult("Your network is in its best state", 7)

    /**
     * The pattern accepts two or three digits of megabytes, 10 to 999.
     */
    @Test
    fun residueCleanFinishesWithTheSizeCleaned() = assertResult("[0-9]{2,3}MB of residual files cleaned", 8)

    @Test
    fun securityCheckFinishesWithNoRisksFound() = assertResult("No security risks found", 9)

    @Test
    fun aPageUsedAMomentAgoPlaysItsShortFormAndSaysThePhoneIsAtItsBest() {
        runToResult(2)

        // The second run, moments after the first, gets the short form's header instead of a
        // speed-up percentage.
        assertEquals("Your phone is in its best state", runToResult(2))
    }
}
