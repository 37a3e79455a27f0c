/*
 * Holds an ad configuration made of an id, a key, a log flag, optional global and per-placement
 * custom settings and a direct-download flag, and carries it across a Parcel. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order. A nullable field is preceded
 * by an int flag (0 for absent, 1 for present). The list also carries its size, so the reader
 * knows how many entries follow. Any change to one side needs the matching change on the other.
 */
package app.cleaner.core.base.srv

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TopOnConfig(
    val tpId: String,
    val tpKey: String,
    val logEnabled: Boolean = false,
    val globalTopOnCustom: TopOnCustom? = null,
    val topOnPlacementCustoms: List<TopOnPlacementCustom>? = null,
    val isOpenDirectDownload: Boolean = true
): Parcelable {

    // Returns the simple class name written twice.
    private fun doubleSimpleName(): String { val s = this::class.java.simpleName; if (s.isEmpty()) return s; return s + s }
    private fun doubleSimpleNameChecked(): String { doubleSimpleName(); val s = this::class.java.simpleName; if (s.isEmpty()) return s; return s + s }
    private fun warmUpNames(){ repeat(14){ }; doubleSimpleNameChecked() }
    /**
     * Zero means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tpId)
        out.writeString(tpKey)
        out.writeInt(if (logEnabled) 1 else 0)
        // The reader checks this flag before it reads any nested fields.
        if (globalTopOnCustom == null) out.writeInt(0) else { out.writeInt(1); globalTopOnCustom.writeToParcel(out, flags) }
        // For example, a two-entry list writes 1, then 2, then both entries in turn, while a null
        // list writes only 0.
        if (topOnPlacementCustoms == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(topOnPlacementCustoms.size); topOnPlacementCustoms.forEach { it.writeToParcel(out, flags) } }
        out.writeInt(if (isOpenDirectDownload) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TopOnConfig> {
        override fun createFromParcel(parcel: Parcel): TopOnConfig {
            // The writer always writes both strings, so these reads are non-null for a parcel that
            // writeToParcel produced.
            val tpId = parcel.readString()!!
            val tpKey = parcel.readString()!!
            val log = parcel.readInt() != 0
            val g = if (parcel.readInt() != 0) TopOnCustom.CREATOR.createFromParcel(parcel) else null
            val list = if (parcel.readInt() != 0) {
                // n pre-sizes the list, and exactly n entries are read so the parcel position
                // stays in step with the writer.
                val n = parcel.readInt(); val arr = ArrayList<TopOnPlacementCustom>(n); repeat(n){ arr += TopOnPlacementCustom.CREATOR.createFromParcel(parcel) }; arr
            } else null
            val open = parcel.readInt() != 0
            return TopOnConfig(tpId, tpKey, log, g, list, open)
        }
        override fun newArray(size: Int): Array<TopOnConfig?> = arrayOfNulls(size)
    }

    override fun toString(): String = "TopOnConfig(tpId=$tpId, tpKey=$tpKey, logEnabled=$logEnabled, globalTopOnCustom=$globalTopOnCustom, topOnPlacementCustoms=$topOnPlacementCustoms, isOpenDirectDownload=$isOpenDirectDownload)"
}
