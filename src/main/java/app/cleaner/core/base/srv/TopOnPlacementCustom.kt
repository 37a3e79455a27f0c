package app.cleaner.core.base.srv

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Custom keys handed to the TopOn SDK for one placement; see [TopOnCustom].
 */
@Keep
data class TopOnPlacementCustom(
    val placementId: String,
    val topOnCustomKeyResponse: Map<String, String>? = null,
    val customMap: Map<String, String>? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(placementId)
        TopOnCustom.writeMap(out, topOnCustomKeyResponse)
        TopOnCustom.writeMap(out, customMap)
    }

    companion object CREATOR : Parcelable.Creator<TopOnPlacementCustom> {
        override fun createFromParcel(parcel: Parcel): TopOnPlacementCustom =
            TopOnPlacementCustom(parcel.readString()!!, TopOnCustom.readMap(parcel), TopOnCustom.readMap(parcel))

        override fun newArray(size: Int): Array<TopOnPlacementCustom?> = arrayOfNulls(size)
    }
}
