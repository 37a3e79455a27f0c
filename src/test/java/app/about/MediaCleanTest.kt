package app.about

import ad.nativead.topon.SelectablePath
import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import valvaria.mqb.vbjarw.vknboqd.lastClickTime
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaCleanTest {

    private val app = RuntimeEnvironment.getApplication()
    private val storage: File = Environment.getExternalStorageDirectory()
    private lateinit var mediaStore: MediaStoreProvider

    @Before
    fun phoneWithMediaStore() {
        // the screen's window is on view, so its animations play (Robolectric leaves windows hidden)
        System.setProperty(WINDOWS_VISIBLE, "true")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        // a fresh start of the app: no earlier click throttles the delete button
        lastClickTime = 0L
    }

    @After
    fun restoreWindows() {
        System.clearProperty(WINDOWS_VISIBLE)
    }

    private fun files(dir: String, vararg names: String): List<File> = names.map { name ->
        File(storage, "$dir/$name").apply {
            parentFile!!.mkdirs()
            writeBytes(ByteArray(2048) { it.toByte() })
        }
    }

    /** The screen as a launch call opens it (after the storage permission answer). */
    private fun <A : Activity> open(screen: Class<A>, launch: (Context) -> Unit): A {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        launch(host)
        idle(Duration.ZERO)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun idle(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** The lists load on the IO dispatcher: run the main looper until [done]; [seen] tells what there was instead. */
    private fun waitUntil(seen: () -> Any?, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out; seen: ${seen()}" }
            Thread.sleep(5)
            idle(Duration.ofMillis(20))
        }
    }

    private fun waitForRows(rv: RecyclerView, count: Int) = waitUntil({ listed(rv) }) { listed(rv).size == count }

    /** The file names of the rows the screen lists. */
    private fun listed(rv: RecyclerView): List<String> {
        val items = when (val adapter = rv.adapter) {
            is BaseQuickAdapter<*, *> -> adapter.data
            is ListAdapter<*, *> -> adapter.currentList
            else -> emptyList<Any>()
        }
        return items.map { File((it as SelectablePath).path).name }
    }

    private fun tap(rv: RecyclerView, position: Int) {
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle(Duration.ZERO)
    }

    /** Lists three files, selects the first two and presses delete; returns the list before the delete. */
    private fun selectTwoAndDelete(rv: RecyclerView, delete: View): List<String> {
        waitForRows(rv, 3)
        val before = listed(rv)
        tap(rv, 0)
        tap(rv, 1)
        delete.performClick()
        // the screen reloads at once; the user answers the system's request after that
        waitUntil({ "delete button enabled" }) { !delete.isEnabled }
        return before
    }

    /** The user allows the system's delete request the screen has started. */
    private fun confirmDeleteRequest(screen: Activity, allow: Boolean = true) {
        val request = shadowOf(screen).lastIntentSenderRequest
        val confirmScreen = shadowOf(app).nextStartedActivity
        if (allow) MediaStoreProvider.confirm(app, confirmScreen)
        shadowOf(screen).callOnActivityResult(request.requestCode, if (allow) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
    }

    private fun assertOnlyThirdLeft(created: List<File>, rv: RecyclerView) {
        waitForRows(rv, 1)
        assertFalse(created[0].exists())
        assertFalse(created[1].exists())
        assertTrue(created[2].exists())
        assertEquals(listOf(created[2].name), listed(rv))
    }

    @Test
    fun imageCleanDeletesTheTwoChosenPhotosAfterTheSystemConfirm() {
        val photos = files("DCIM/Camera", "a.jpg", "b.png", "c.jpg")
        val screen = open(ImageCleanActivity::class.java) { ImageCleanActivity.launch(it) }
        val b = screen.binding

        assertEquals(listOf("a.jpg", "b.png", "c.jpg"), selectTwoAndDelete(b.rvMedia, b.btnDelete))
        // nothing is gone before the user answers the system's request
        assertTrue(photos.all { it.exists() })
        confirmDeleteRequest(screen)

        assertOnlyThirdLeft(photos, b.rvMedia)
        assertEquals("2 photos deleted", b.tvTips.text.toString())
        // after the clean animation the list is back
        idle(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, b.cl.visibility)
        assertEquals(View.GONE, b.cl3.visibility)
    }

    @Test
    fun videoCleanDeletesTheTwoChosenVideosAfterTheSystemConfirm() {
        val videos = files("Movies", "one.mp4", "two.mp4", "three.mkv")
        val screen = open(VideoCleanActivity::class.java) { VideoCleanActivity.launch(it) }
        val b = screen.binding

        assertEquals(listOf("one.mp4", "three.mkv", "two.mp4"), selectTwoAndDelete(b.rvMedia, b.btnDelete))
        confirmDeleteRequest(screen)

        // the rows listed first and second (one.mp4, three.mkv) are the chosen ones
        waitForRows(b.rvMedia, 1)
        assertFalse(videos[0].exists())
        assertFalse(videos[2].exists())
        assertTrue(videos[1].exists())
        assertEquals(listOf("two.mp4"), listed(b.rvMedia))
        // the tip counts the two asked for, though the reload has cleared the choice
        assertEquals("2 videos deleted", b.tvTips.text.toString())
    }

    @Test
    fun audioCleanDeletesTheTwoChosenFiles() {
        val songs = files("Music", "a.mp3", "b.m4a", "c.wav")
        val screen = open(AudioCleanActivity::class.java) { AudioCleanActivity.launch(it) }
        val b = screen.binding

        assertEquals(listOf("a.mp3", "b.m4a", "c.wav"), selectTwoAndDelete(b.rvMedia, b.btnDelete))

        assertOnlyThirdLeft(songs, b.rvMedia)
        assertEquals("2 audio files deleted", b.tvTips.text.toString())
    }

    @Test
    fun aRefusedSystemRequestDeletesNothing() {
        val photos = files("Pictures", "a.jpg", "b.jpg", "c.jpg")
        val screen = open(ImageCleanActivity::class.java) { ImageCleanActivity.launch(it) }
        val b = screen.binding

        selectTwoAndDelete(b.rvMedia, b.btnDelete)
        confirmDeleteRequest(screen, allow = false)
        idle(Duration.ofSeconds(2))

        assertTrue(photos.all { it.exists() })
        assertEquals(3, listed(b.rvMedia).size)
        assertEquals(View.VISIBLE, b.cl.visibility)
    }

    @Test
    fun noMediaShowsTheEmptyPanel() {
        files("Music", "notes.txt")
        val b = open(AudioCleanActivity::class.java) { AudioCleanActivity.launch(it) }.binding
        // loaded: the delete button is set for an empty choice
        waitUntil({ "delete button enabled" }) { !b.btnDelete.isEnabled }

        assertEquals(View.GONE, b.cl.visibility)
        assertEquals(View.VISIBLE, b.cl2.visibility)
    }

    private companion object {
        const val WINDOWS_VISIBLE = "robolectric.areWindowsMarkedVisible"
    }

    @Test
    fun aRowTappedWhileTheListReloadsIsChosen() {
        files("Movies", "one.mp4", "two.mp4", "three.mkv")
        val b = open(VideoCleanActivity::class.java) { VideoCleanActivity.launch(it) }.binding
        waitForRows(b.rvMedia, 3)
        tap(b.rvMedia, 0)

        // the delete starts the reload, whose load waits while the media provider is busy; the user taps a row
        synchronized(mediaStore) {
            b.btnDelete.performClick()
            b.rvMedia.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        }

        assertEquals("Delete (2)", b.btnDelete.text.toString())
    }
}
