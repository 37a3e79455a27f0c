/*
 * Tests the remote config path end to end. A local ConfigServer serves a JSON file for one app
 * key, AppState.fetchConfig fetches it and reports success through a callback, and the AppState
 * getters then read what was saved. setUp calls DataStoreExt.snapshot before each test, which the
 * defaults test relies on to find nothing under save_conf. Two further tests check pieces of the
 * same path on their own: Gson parsing a failure answer into ApiResponse, and RequestWrapper
 * turning File params into multipart file parts.
 */
package app.core.common.helper

import ad.nativead.topon.ApiResponse
import ad.nativead.topon.RemoteConfig
import ads.manager.RequestWrapper
import app.ads.AppConstants
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import configserver.ConfigServer
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.common.base.data.prefs.DataStoreExt

@RunWith(RobolectricTestRunner::class)
class AppStateFetchTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var configFile: File

    @Before
    fun setUp() {
        DataStoreExt.snapshot()
        configFile = folder.newFile("config.json")
        // The served config has ad platform 2, two ad ids, popup style 1, not audited, poll time
        // 300 and splash ad type 1. The first test reads each one back.
        configFile.writeText(
            """{"ad_platform":2,"ad_ids":{"splash":"topon_splash_1","function_int":"topon_int_1"},
               "pop_up_style":1,"isAudit":false,"poll_time":300,"splash_ad_type":1}"""
        )
    }

    /**
     * Starts the server with the given key and waits up to 20 s for the callback, then returns the
     * flag it passed. The finally block stops the server even when the wait fails, so the next
     * test can bind the same default port.
     */
    private fun fetchFrom(appKey: String): Boolean {
        val server = ConfigServer(ConfigServer.DEFAULT_PORT, configFile.toPath(), AppConstants.AppIdentity.appId, appKey).start()
        try {
            val done = CountDownLatch(1)
            var saved = false
            // MainActivity starts this when nothing is saved under "save_conf"
            AppState.fetchConfig { saved = it; done.countDown() }
            // If the callback never comes, the test fails here instead of hanging.
            assertTrue(done.await(20, TimeUnit.SECONDS))
            return saved
        } finally {
            server.stop()
        }
    }

    @Test
    fun fetchedConfigIsSavedAndReadThroughTheFacade() {
        assertTrue(fetchFrom(AppConstants.AppIdentity.appKey))

        assertEquals(2, AppState.getAdPlatform())
        assertEquals("topon_splash_1", AppState.getAdId("splash"))
        assertEquals(1, AppState.getPopUpStyle())
        // Style 1 gives false here, whereas with nothing saved the default style 2 gives true in
        // the next test.
        assertFalse(AppState.shouldShowPopup())
        assertEquals(300, AppState.pollTime)
        assertEquals(1, AppState.splashAdType)
    }

    @Test
    fun badSignatureLeavesTheSavedConfigAndNothingSavedGivesDefaults() {
        // nothing saved: RemoteConfig's defaults
        assertEquals(2, AppState.getPopUpStyle())
        assertTrue(AppState.shouldShowPopup())
        assertFalse(AppState.isCacheShould())

        // A config is saved before the fetch. The failed fetch must return false and leave this
        // style 3 in place.
        DataStoreExt.put("save_conf", """{"pop_up_style":3}""")
        // the server knows another key, so the app's signature does not match
        assertFalse(fetchFrom("another-app-key"))
        assertEquals(3, AppState.getPopUpStyle())
    }

    @Test
    fun failureAnswerGivesNoDataWhateverItsMessageOrCode() {
        val type = object : TypeToken<ApiResponse<RemoteConfig>>() {}.type
        // One answer has a numeric code string and a data object, the other a word code and an
        // object message. Both must parse without throwing and give null data, even the first,
        // which carries data.
        for (body in listOf("""{"code":"500","data":{"pop_up_style":3}}""", """{"code":"busy","message":{"text":"later"}}""")) {
            assertNull(Gson().fromJson<ApiResponse<RemoteConfig>>(body, type).data)
        }
    }

    @Test
    fun fileParamsAreSentAsFileParts() {
        // The 9 bytes written here match the contentLength checked below.
        val log = folder.newFile("log.txt").apply { writeText("crash log") }

        val body = RequestWrapper(url = AppConstants.ServerUrls.configUrl)
            .setParams(mapOf("log" to log, "note" to "n")).buildPost().body as MultipartBody

        // Two params give two parts: the file part, with its filename and byte count, and the
        // string part.
        assertEquals(2, body.size)
        assertTrue(body.parts.any { it.headers.toString().contains("filename=\"log.txt\"") && it.body.contentLength() == 9L })
    }
}
