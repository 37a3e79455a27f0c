/*
 * Holds a "data" and a "nonce" string for Gson. @Keep with @SerializedName holds the JSON keys
 * under shrinking. The empty defaults let Kotlin emit a no-arg constructor, so missing keys stay
 * empty.
 */
package app.pop.core

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UtmSourceBean(
    @SerializedName("data") @JvmField var data: String = "",
    @SerializedName("nonce") @JvmField var nonce: String = "",
) {
    private fun doubleSimpleName(): String {
        return javaClass.simpleName.let { if (it.isEmpty()) it else "$it$it" }
    }

    private fun doubleSimpleNameChecked(): String {
        doubleSimpleNameTwice()
        return doubleSimpleName()
    }

    fun doubleSimpleNameTwice(): String {
        doubleSimpleName()
        return doubleSimpleName()
    }

    private fun pauseBriefly() {
        for (i in 0 until 47) {
        }
    }
}
