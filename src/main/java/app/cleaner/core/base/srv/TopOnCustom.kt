package app.cleaner.core.base.srv

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Custom keys handed to the TopOn SDK for segmenting: the keys the server answered
 * ([topOnCustomKeyResponse]) and the app's own ([customMap]). CommonUtils.objectToMap merges both.
 */
@Keep
data class TopOnCustom(
    val topOnCustomKeyResponse: Map<String, String>? = null,
    val customMap: Map<String, String>? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        writeMap(out, topOnCustomKeyResponse)
        writeMap(out, customMap)
    }

    companion object CREATOR : Parcelable.Creator<TopOnCustom> {
        override fun createFromParcel(parcel: Parcel): TopOnCustom = TopOnCustom(readMap(parcel), readMap(parcel))

        override fun newArray(size: Int): Array<TopOnCustom?> = arrayOfNulls(size)

        /** A presence flag 1/0, then the size and the key/value pairs. */
        internal fun writeMap(out: Parcel, map: Map<String, String>?) {
            if (map == null) {
                out.writeInt(0)
                return
            }
            out.writeInt(1)
            out.writeInt(map.size)
            map.forEach { (key, value) ->
                out.writeString(key)
                out.writeString(value)
            }
        }

        internal fun readMap(parcel: Parcel): Map<String, String>? {
            if (parcel.readInt() == 0) return null
            val size = parcel.readInt()
            val map = LinkedHashMap<String, String>(size)
            repeat(size) { map[parcel.readString()!!] = parcel.readString()!! }
            return map
        }
    }
}
