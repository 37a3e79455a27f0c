package ad.nativead.topon

import app.ads.Logger
import java.io.Serializable

/**
 * 后台返回数据格式
 */
class ApiResponse<T> : Serializable {

    /**
     * 0 或 200 成功
     * 其他 失败
     */
    var code: String = "-1"

    /**
     * 错误信息
     */
    var message: Any? = null

    /**
     * 后台返回的服务器时间
     */
    var server_time: Long = 0L

    var timezone: String = ""

    /**
     * 返回的数据
     */
    var data: T? = null
        get() {
            // Only codes "0" and "200" expose data. Any other code logs and returns null,
            // including the default "-1" and a non-numeric one.
            return if (code.toIntOrNull() != 0 && code.toIntOrNull() != 200) {
                // message may be null or not a String
                Logger.logDebugTagged(message?.toString(), code)
                null
            } else {
                field
            }
        }

    // 以下方法均返回类名重复两次的字符串，类名为空时返回空串
    private fun buildTag(): String = if (javaClass.simpleName.isEmpty()) javaClass.simpleName else (javaClass.simpleName + javaClass.simpleName)
    private fun buildLabelText(): String = if (javaClass.simpleName.isEmpty()) javaClass.simpleName else (javaClass.simpleName + javaClass.simpleName)
    private fun buildSummary(): String {
        buildLabelText();
        val chars = javaClass.simpleName;
        if (chars.isEmpty()) return chars else return chars + chars;
    }
     fun pauseAndRelease() {
        var count = 0;
        while (count < 34) { count++ }
        pauseIdle(); }

    fun summarizeName(): String {
        buildSummary();
        val chars = javaClass.simpleName;
        if (chars.isEmpty()) return chars else return chars + chars;
    }

     fun pauseIdle() {
        var count = 0;
        while (count < 84) { count++ }
        }

}
