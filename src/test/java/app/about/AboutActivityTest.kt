/*
 * Exercises the about page. AboutActivity.launch takes no context, so the started intent is taken
 * from the application's shadow and the activity is built from it. The tests check the title and
 * version text and the back arrow. They also check that enough taps on the logo turn on logging,
 * put debug lines into the version text once, and create a folder in external storage.
 */
package app.about

import android.Manifest
import android.os.Environment
import android.os.Looper
import app.ads.AppConstants
import app.ads.Logger
import com.blankj.utilcode.util.PathUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {

    /**
     * A getter, so each use reads the application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun launchAbout(): AboutActivity {
        AboutActivity.launch()
        val intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(AboutActivity::class.java, intent).setup().get()
    }

    @Test
    fun launchShowsTheTitleAndTheVersionOfThePackage() {
        val about = launchAbout()

        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals("About", about.binding.title.centerString)
        assertEquals("Version $version", about.binding.tvVersion.text.toString())
    }

    @Test
    fun theTitleBarsBackArrowClosesThePage() {
        val about = launchAbout()

        val back = about.binding.title.leftIconIV
        assertNotNull(back.drawable)
        back.performClick()
        assertTrue(about.isFinishing)
    }

    @Test
    fun tenTapsOnTheLogoTurnOnLoggingShowTheDebugLinesOnceAndMakeTheFolder() {
        // Logging starts off, so the final isEnabled check proves the taps turned it on.
        Logger.setEnabled(false)
        // Mounted storage and both storage permissions are needed before the folder can be created
        // on external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val about = launchAbout()
        val folder = File(PathUtils.getExternalStoragePath(), AppConstants.AppIdentity.keyPrefix.toString())

        // Nine taps must not yet change the version text.
        repeat(9) { about.binding.ivLogo.performClick() }
        assertFalse(about.binding.tvVersion.text.contains("packageName"))

        // The tenth tap turns the mode on. The eleventh must not add the lines again, which the
        // count of packageName lines below asserts.
        about.binding.ivLogo.performClick()
        about.binding.ivLogo.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val lines = about.binding.tvVersion.text.lines()
        assertTrue(lines.any { it.endsWith("packageName:com.rajat.superbooster.cleaner") })
        assertTrue(lines.contains("Version:2.2.5.0,2020500"))
        assertTrue(lines.contains("8gname:${folder.path}"))
        assertEquals(1, lines.count { it.contains("packageName:") })
        assertTrue(Logger.isEnabled())
        assertTrue(folder.isDirectory)
    }
}
