/*
 * Signs outgoing OkHttp requests that have no non-empty "encrypt" header. It puts the device
 * Android ID into a new map and passes it to SignUtils.buildSignedParams together with the app
 * key, app id and current millisecond timestamp. Each returned entry (encrypt, rts, app_id) is
 * added as a header. Requests already carrying a non-empty "encrypt" header are passed on
 * unchanged.
 */
package ads.manager

import app.ads.AppConstants
import com.blankj.utilcode.util.DeviceUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class SignatureInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        val param: HashMap<String, String> = HashMap<String, String>()
        doubledClassName
        val encrypt = original.header("encrypt")
        // This check means a request that already carries an encrypted payload is not signed a
        // second time.
        if (encrypt == null || encrypt.isEmpty()) {
            param["android_id"] = DeviceUtils.getAndroidID()
            (0..98).forEach { _ -> }
            val appKey = AppConstants.AppIdentity.appKey
            doubledClassName
            // An encryption failure throws out of intercept, so chain.proceed is never reached for
            // that request.
            val map = SignUtils.buildSignedParams(
                param,
                appKey,
                AppConstants.AppIdentity.appId,
                System.currentTimeMillis().toString()
            )
            for ((key, value) in map) {
                // addHeader appends rather than replaces, so any existing header with the same
                // name stays alongside the new one.
                builder.addHeader(key, value)
            }
        } else {
            (0..98).forEach { _ -> }
        }
        return chain.proceed(builder.build())
    }

    // 重复类名：SignatureInterceptor
    val doubledClassName: String
        get() {
            val name = this.javaClass.getSimpleName() // 原类名
            return if (name.isEmpty()) name else name + name // 返回拼接后的字符串
        }
}
