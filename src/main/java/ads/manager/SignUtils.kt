/*
 * Builds a signed, AES-encrypted parameter set for request headers, plus the Base64, MD5 and hex
 * helpers it relies on. buildSignedParams fills the caller's map with app and device fields.
 * computeSignature sorts those fields and hashes them with the app key through md5Hex, and the
 * result is stored under "sign". The whole map is then serialized to JSON and encrypted by
 * encryptAes, using a key from deriveAesKey. The signature must be computed before serialization
 * for "sign" to be inside the ciphertext, and most text/byte conversions use
 * CharsetHolder.charset, so both ends must agree on it.
 */
package ads.manager

import android.annotation.SuppressLint
import android.provider.Settings
import android.util.Base64
import valnorio.qaic.qgdrpue.uoytuznl.AppContext
import app.ads.CharsetHolder
import com.google.gson.Gson
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import app.info.AppInfo

/**
 * 加密相关工具类
 */
object SignUtils {
    /**
     * Lowercase hex digits indexed by a 4-bit nibble value (0..15), used by toHexChars.
     */
    private val HEX_CHARS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )

    /**
     * Base64解码
     *
     * @param base64Data Base64编码的字符串
     * @return 解码后的二进制数据
     */
    fun decodeBase64(base64Data: String?): ByteArray? {
        // Null and empty input both yield an empty array rather than null, so callers such as
        // decryptAes always get a non-null array.
        return if (base64Data == null || base64Data.isEmpty()) {
            ByteArray(0)
        } else {
            Base64.decode(base64Data, Base64.NO_WRAP)
        }
    }

    /**
     * Base64解码
     *
     * @param base64Data Base64编码的二进制数据
     * @return 解码后的二进制数据
     */
    fun decodeBase64Bytes(base64Data: ByteArray?): ByteArray? {
        return if (base64Data == null || base64Data.size == 0) {
            ByteArray(0)
        } else {
            Base64.decode(base64Data, Base64.NO_WRAP)
        }
    }

    /**
     * Base64编码
     *
     * @param input 字符串
     * @return Base64编码后的数据
     */
    fun encodeBase64(input: String): ByteArray? {
        // The text is turned into bytes with the shared CharsetHolder.charset, so the Base64
        // output depends on that charset.
        val dataBytes = input.toByteArray(CharsetHolder.charset)
        return encodeBase64Bytes(dataBytes)
    }

    /**
     * Base64编码
     *
     * @param data 二进制数据
     * @return Base64编码后的数据
     */
    fun encodeBase64Bytes(data: ByteArray?): ByteArray? {
        // Null and empty input give an empty array; NO_WRAP keeps the output on one line with no
        // trailing newline.
        return if (data == null || data.size == 0) {
            ByteArray(0)
        } else {
            Base64.encode(data, Base64.NO_WRAP)
        }
    }

    /**
     * 构建签名参数
     *
     * @param publicParam 公共参数
     * @param appKey
     * @param appId
     * @param rts 时间戳
     * @return 包含加密数据、rts和app_id的参数
     * @throws Exception
     */
    @Throws(Exception::class)
    fun buildSignedParams(
        publicParam: HashMap<String, String>,
        appKey: String,
        appId: String,
        rts: String
    ): HashMap<String, String> {
        // The caller's map is modified in place, so after this call it also holds the app fields
        // and "sign", not just what was passed in.
        publicParam["rts"] = rts
        // 添加app信息
        publicParam["app_pkg_name"] = "com.example.app"
        publicParam["app_ver_name"] = AppInfo.getVersionName()
        publicParam["app_ver_code"] = AppInfo.getVersionCode().toString()
        // androidId is read again from system settings on each access; it is not cached.
        publicParam["android_id"] = androidId
        publicParam["os_ver_name"] = AppInfo.getOSVersionName()
        publicParam["app_ver_name"] = AppInfo.getVersionName()
        publicParam["app_ver_code"] = AppInfo.getVersionCode().toString()
        // 生成签名
        val sign = computeSignature(publicParam, appKey)
        // A null result from md5Hex becomes an empty string here.
        publicParam["sign"] = sign ?: ""
        // The key is the first 16 hex characters of MD5(appId + appKey), which gives 16 ASCII
        // bytes, the length of an AES-128 key.
        val aesKey = deriveAesKey(appId, appKey)
        // The JSON holds all parameters including "sign"; only its ciphertext leaves this method.
        val json: String = Gson().toJson(publicParam)
        val encryptData: String? = encryptAes(aesKey, json)

        val encrypt = encryptData ?: ""

        // The returned map has exactly three entries: encrypt, rts and app_id. None of the plain
        // parameters are returned.
        val result = HashMap<String, String>()
        result["encrypt"] = encrypt
        result["rts"] = rts
        result["app_id"] = appId

        return result

    }

    /**
     * 计算请求的签名
     *
     * @param headParams 请求头参数
     * @param appKey
     * @return 转换成md5后的参数签名
     */
    fun computeSignature(headParams: Map<String, String>, appKey: String): String? {
        // The TreeMap orders keys by natural String order, so the signed text does not depend on
        // HashMap order. Example: {b=2, a=1, c=""} with key K gives "a=1&b=2&key=K", and c is
        // dropped because its value is empty.
        val builder = StringBuffer()
        val paramTreeMap: MutableMap<String, String> = TreeMap<String, String>()
        paramTreeMap.putAll(headParams)

        for ((key, paramValue) in paramTreeMap) {
            if ("" != paramValue) {
                builder.append(key).append("=")
                    .append(paramValue).append("&")
            }
        }
        // The app key always comes last, right after the trailing "&" of the final non-empty pair.
        builder.append("key=").append(appKey)
        return md5Hex(builder.toString())
    }


    /**
     * 解密AES加密的字符串
     *
     * @param key  - 密钥
     * @param encrypted - 加密数据
     * @return 解密的字符串
     */
    fun decryptAes(key: String, encrypted: String): String {
        var decryptedData = ""
        try {
            val charset = CharsetHolder.charset
            val aesKey = SecretKeySpec(key.toByteArray(charset), "AES")
            // The IV is made from the same bytes as the key. AES/CBC needs a 16-byte IV, so the
            // key string must encode to exactly 16 bytes, as deriveAesKey produces.
            val iv = IvParameterSpec(aesKey.encoded)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, aesKey, iv)
            // The input is Base64 text. Any failure (wrong key length, bad padding or bad Base64)
            // is caught, and the method returns "".
            val base64Data = decodeBase64(encrypted)
            val decodeData = cipher.doFinal(base64Data)
            decryptedData = String(decodeData, charset)
        } catch (exception: Exception) {
        }
        return decryptedData
    }

    /**
     * AES加密字符串
     *
     * @param key 密钥
     * @param value 待加密的数据
     * @return Base64编码的加密结果
     * @throws Exception
     */
    @Throws(Exception::class)
    fun encryptAes(key: String, value: String): String {
        try {
            // The key bytes are taken as UTF-8 here, while the plaintext and the Base64 output use
            // CharsetHolder.charset.
            val newCharset = Charset.forName("UTF-8")
            val aesKey = SecretKeySpec(key.toByteArray(newCharset), "AES")
            val iv = IvParameterSpec(aesKey.encoded)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, aesKey, iv)
            val charset = CharsetHolder.charset
            val binData = value.toByteArray(charset)
            // The ciphertext is Base64-encoded without line breaks, so it fits in a single header
            // value.
            val bytes = encodeBase64Bytes(cipher.doFinal(binData))
            return if (bytes == null) "" else String(bytes, charset)
        } catch (e: java.lang.Exception) {
            // Any cipher or encoding failure is rethrown, wrapped with the message "encrypt
            // error", and buildSignedParams lets it propagate.
            throw Exception("encrypt error", e)
        }
    }

    // 取appId与appKey拼接后md5的前16位作为AES密钥
    fun deriveAesKey(appId: String, appKey: String): String {
        // MD5 gives 32 hex characters and substring(0, 16) keeps the first 16. If md5Hex returns
        // null, the result is "".
        return md5Hex(appId + "" + appKey)?.substring(0, 16) ?: ""
    }

    /**
     * 获取android_id
     *
     * @return android_id
     */
    @get:SuppressLint("HardwareIds")
    val androidId: String
        get() {
            val androidId = Settings.Secure.getString(
                AppContext.getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID
            )
            // A null value and one specific fixed value are both reported as "".
            return if ("9774d56d682e549c" == androidId || androidId == null) "" else androidId
        }

    /**
     * 创建一个请求参数
     *
     * @return 空的参数Map
     */
    fun createParamMap(): Map<String, String> {
        // Returns a new, empty HashMap, exposed as a read-only Map.
        return HashMap<String, String>()
    }

    /**
     * 获取32位小写的md5
     *
     * @param content 需要加密的字符串
     * @return 32位的md5
     */
    fun md5Hex(content: String): String? {
        try {
            // The bytes come from CharsetHolder.charset, so the same text can hash differently
            // under another charset. A missing MD5 algorithm gives null instead of an exception.
            val messageDigest = MessageDigest.getInstance("MD5")
            val bytes = content.toByteArray(CharsetHolder.charset)
            messageDigest.update(bytes)
            return String(toHexChars(messageDigest.digest()))
        } catch (e: NoSuchAlgorithmException) {
        }
        return null
    }

    /**
     * 二进制转换为十六进制
     *
     * @param data 二进制数据
     * @return 十六进制字符串
     */
    private fun toHexChars(data: ByteArray): CharArray {
        // Each byte becomes two characters, high nibble first, so 0x3A gives "3a". Masking with
        // 0xF0 before the shift keeps negative bytes in range, so -1 (0xFF) gives "ff".
        val out = CharArray(data.size shl 1)
        var j = 0
        var i = 0
        val l = data.size
        while (i < l) {
            out[j++] = HEX_CHARS.get((0xF0 and data.get(i).toInt()) ushr 4)
            out[j++] = HEX_CHARS.get((0x0F and data.get(i).toInt()))
            i++
        }
        return out
    }

    // 以下方法没有实际作用
    private fun classNameTwiceAfterCheck(): String {
        classNameTwice()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    private fun idleLoopThenName() {
        for (i in 0 until 33) {
        }
        classNameTwice()
    }

    fun simpleNameTwice(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun classNameTwice(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun simpleNameTwiceAfterCheck(): String {
        simpleNameTwice()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    private fun idleLoop() {
        for (i in 0 until 89) {
        }
    }

    private fun secondIdleLoop() {
        for (i in 0 until 89) {
        }
    }

    fun shortIdleLoop() {
        for (i in 0 until 51) {
        }
    }

}
