/*
 * A single Robolectric test that starts the app from its launcher intent and prints what the user
 * would see, with only one assertion. phone() seeds four media files, two contacts through local
 * content providers, and two installed packages. A local ConfigServer serves the test resource
 * config.json. The test waits for the splash (MainActivity2) to start the next activity and checks
 * that it is MainActivity. It then selects each bottom-nav item and reports the resumed fragments
 * and visible texts, and saves a PNG under target/. The server is stopped in finally, whatever the
 * outcome.
 */
package start

import android.app.Activity
import android.content.ContentValues
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Environment
import android.os.Looper
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.about.MainActivity
import app.about.MainActivity2
import app.ads.AppConstants
import configserver.ConfigServer
import contactsprovider.ContactsProvider
import mediastore.MediaStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * Starts the app as the phone would and shows where it got to: the host's part (a few media files,
 * contacts and installed apps, the config server), the launcher intent, the splash run through.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * The Robolectric application, which shares its content resolver and package manager with the
     * activities started below.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun phone() {
        val storage = Environment.getExternalStorageDirectory()
        listOf("DCIM/Camera/beach.jpg", "Movies/party.mp4", "Music/song.mp3", "Download/old.apk").forEach {
            // Each file is 4096 zero bytes, and its folder is created first.
            File(storage, it).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(4096)) }
        }
        // The providers are registered under the MediaStore and Contacts authorities before the
        // inserts below, which go through those authorities.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        Robolectric.setupContentProvider(ContactsProvider::class.java, ContactsContract.AUTHORITY)
        listOf("Anna" to "5550001", "Ben" to "5550002").forEach { (name, number) ->
            val id = app.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues())!!.lastPathSegment!!.toLong()
            app.contentResolver.insert(Data.CONTENT_URI, ContentValues().apply {
                // A name row and a phone row, both linked to the same raw contact by
                // RAW_CONTACT_ID, make up one contact.
                put(Data.RAW_CONTACT_ID, id); put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE); put(StructuredName.DISPLAY_NAME, name)
            })
            app.contentResolver.insert(Data.CONTENT_URI, ContentValues().apply {
                put(Data.RAW_CONTACT_ID, id); put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE); put(Phone.NUMBER, number)
            })
        }
        listOf("com.example.notes" to "Notes", "com.example.maps" to "Maps").forEach { (pkg, label) ->
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                // nonLocalizedLabel is the label that loadLabel returns for the package, so the
                // app sees "Notes" and "Maps".
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
            })
        }
    }

    /**
     * Advances the main looper in 100 ms steps, with a 5 ms real sleep after each so work on other
     * threads can progress. A value below 100 runs nothing, and a remainder is dropped: run(250)
     * runs two steps.
     */
    private fun run(ms: Long) {
        repeat((ms / 100).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
    }

    private fun show(activity: Activity): Activity {
        // Marks the window visible, as ShellTestHost's startShell does; otherwise the window stays
        // hidden under Robolectric.
        activity.window.decorView.viewRootImpl.dispatchAppVisibility(true)
        return activity
    }

    private fun texts(view: View): List<String> = when {
        // Views that are not shown or have no on-screen area give nothing. TextView is tested
        // before ViewGroup, and blank texts are dropped.
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun report(activity: Activity, name: String) {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .filter { it.isResumed }.map { it.javaClass.simpleName }
        println("activity: ${activity.javaClass.name}  fragments: $fragments")
        println("texts: ${texts(activity.window.decorView)}")
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, so the decor view must already be laid out
        // by the runs before this call.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A relative path, so it resolves against the working directory, which is the project
        // directory when run through mvn.
        val png = File("target/$name.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${png.absolutePath}")
    }

    @Test
    fun start() {
        phone()
        // The !! ends the test if start/config.json is missing from the test resources.
        val config = Paths.get(javaClass.getResource("/start/config.json")!!.toURI())
        // The server is started before the splash activity is created, so it is already listening
        // when the app starts.
        val server = ConfigServer(ConfigServer.DEFAULT_PORT, config, AppConstants.AppIdentity.appId, AppConstants.AppIdentity.appKey).start()
        try {
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = show(Robolectric.buildActivity(MainActivity2::class.java, launcher).setup().get())
            run(1000)
            report(splash, "start-splash")
            var next = shadowOf(splash).nextStartedActivity
            // Polls every 500 ms until the splash has started the next activity.
            while (next == null) { run(500); next = shadowOf(splash).nextStartedActivity }
            assertEquals(MainActivity::class.java.name, next.component!!.className)
            // The intent the splash started is passed on, so MainActivity gets the same extras it
            // would get on a phone.
            val main = show(Robolectric.buildActivity(MainActivity::class.java, next).setup().get()) as MainActivity
            run(3000)
            // Each item id is selected in turn. The tab's index goes into the PNG name, as in
            // start-main-0.
            main.viewModel.navItemIds.forEachIndexed { tab, id ->
                main.binding.bottomNav.selectedItemId = id
                run(1000)
                report(main, "start-main-$tab")
            }
        } finally {
            // In finally, so the port is freed even when an assertion or a start-up step fails.
            server.stop()
        }
    }
}
