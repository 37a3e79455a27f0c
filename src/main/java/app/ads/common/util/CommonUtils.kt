package app.ads.common.util

import com.google.gson.Gson
import com.google.gson.JsonPrimitive

/**
 * Small helpers of the TopOn ad code: elapsed seconds as text, and objects as custom-key maps.
 */
object CommonUtils {

    private val gson = Gson()

    /** Seconds between two times in milliseconds, as text with one decimal ("1.5"); "0" when either is unknown. */
    fun formatElapsedBetween(startMillis: Long?, endMillis: Long?): String {
        if (startMillis == null || endMillis == null || startMillis <= 0L) return "0"
        return String.format(java.util.Locale.US, "%.1f", (endMillis - startMillis) / 1000.0)
    }

    /** Seconds from [startMillis] to now, as [formatElapsedBetween] gives them. */
    fun formatElapsedSince(startMillis: Long?): String = formatElapsedBetween(startMillis, System.currentTimeMillis())

    /**
     * The fields of [obj] (read as Gson writes them; a map gives its entries) with the entries of
     * [extra] added over them, leaving out nulls: the form the TopOn SDK takes custom keys in.
     */
    fun objectToMap(obj: Any?, extra: Map<String, Any?>?): MutableMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        if (obj != null) {
            val tree = gson.toJsonTree(obj)
            if (tree.isJsonObject) {
                for ((key, value) in tree.asJsonObject.entrySet()) {
                    if (value.isJsonNull) continue
                    map[key] = if (value is JsonPrimitive && value.isString) value.asString else value.toString()
                }
            }
        }
        extra?.forEach { (key, value) -> if (value != null) map[key] = value }
        return map
    }
}
