/*
 * Holds the settings for one native ad placement and implements Parcelable by hand so it can be
 * passed in a Bundle or Intent. writeToParcel and createFromParcel must keep the same field order
 * and types. Booleans are stored as ints, 1 for true and 0 for false, and any nonzero int reads
 * back as true.
 */
package ad.nativead.topon

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TopOnNativeAdConfig(
    var placementId: String,
    var adViewWidth: Int,
    var adViewHeight: Int,
    //广告重试次数，每次间隔为10s，当前默认值是2
    var retryCount: Int = 2,
    //重试间隔时间
    var retryDelay: Long = 10000,
    var isPreload: Boolean = false,
    var isFixedSize: Boolean = false,
    var isIgnoreVisible: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(placementId)
        parcel.writeInt(adViewWidth)
        parcel.writeInt(adViewHeight)
        parcel.writeInt(retryCount)
        parcel.writeLong(retryDelay)
        parcel.writeInt(if (isPreload) 1 else 0)
        parcel.writeInt(if (isFixedSize) 1 else 0)
        parcel.writeInt(if (isIgnoreVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopOnNativeAdConfig> {
            override fun createFromParcel(parcel: Parcel): TopOnNativeAdConfig {
                // Values are read in the constructor's positional order, which matches the write
                // order above. A null placement ID in the parcel throws at the !! assertion.
                return TopOnNativeAdConfig(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<TopOnNativeAdConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
