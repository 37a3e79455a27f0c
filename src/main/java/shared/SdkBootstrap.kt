package shared

import android.content.Context
import app.ads.Logger

/**
 * The step after the ad SDK's own start-up: records that the ads may be requested. The stand-in ad
 * SDKs need nothing more, so this only notes the start.
 */
object SdkBootstrap {

    @Volatile
    var isStarted: Boolean = false
        private set

    fun start(context: Context) {
        if (isStarted) return
        isStarted = true
        Logger.logInfoTagged("SdkBootstrap", "ad SDKs started for ${context.packageName}")
    }
}
