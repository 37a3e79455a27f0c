/*
 * Checks the splash and app-open ads. showSplash builds an activity whose content is a
 * SplashAdLayout and asks OpenAdLoader.showSplashInFragment to show into it. runBlocking makes
 * that call return before the main looper is idled. No config is saved; the AdMob and TopOn cases
 * differ only by the unit id they pass. Each case must record loaded, shown and complete exactly
 * once, in that order.
 */
package ads.manager

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.app.ads.admob.openad.AppOpenManager
import fentetix.vjac.myjssso.SplashAdLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenAdLoaderTest {

    private val events = mutableListOf<String>()

    /** SplashFragment's splash ad, shown into its splash layout (binding.tos). */
    private fun showSplash(unitId: String) {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tos = SplashAdLayout(host)
        host.setContentView(tos)
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "splash").commitNow()

        runBlocking {
            OpenAdLoader.showSplashInFragment(fragment) { config ->
                config.setAdUnitId(unitId)
                config.setView(tos)
                config.onShowSuccess { events += "shown" }
                config.onLoadSuccess { events += "loaded" }
                config.onComplete { events += "complete" }
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun admobAppOpenAdShowsAndCompletesOnce() {
        showSplash("ca-app-pub-3940256099942544/9257395921")

        assertEquals(listOf("loaded", "shown", "complete"), events)
    }

    @Test
    fun topOnSplashAdShowsAndCompletesOnce() {
        showSplash("b1a2b3c4d5e6f7a")

        assertEquals(listOf("loaded", "shown", "complete"), events)
    }

    @Test
    fun splashWithNoIdCompletesAtOnce() {
        showSplash("")

        // With no unit id, only complete is reported, with no loaded or shown before it.
        assertEquals(listOf("complete"), events)
    }

    @Test
    fun admobAppOpenAdIsShownOnceAndALaterShowLoadsANewOne() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val manager = AppOpenManager()

        // The same manager shows twice. The expected list has a load before each show, so a shown
        // ad is not reused for the second slot.
        for (slot in 1..2) {
            manager.showAd(host, AdSlot().apply {
                setAdUnitId("ca-app-pub-3940256099942544/9257395921")
                onLoadSuccess { events += "loaded $slot" }
                onShowSuccess { events += "shown $slot" }
            })
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("loaded 1", "shown 1", "loaded 2", "shown 2"), events)
    }
}
