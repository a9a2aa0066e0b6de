/*
 * Describes a feature that is off by default and may carry one zone setting. The zone config
 * travels through a Parcel as the zone id, then a presence marker, then an optional count.
 */
package com.banking.bankinglibrary.model.JSON.userConfiguration

import android.os.Parcel
import android.os.Parcelable

data class SegmintConfiguration(
    val enabled: Boolean = false,
    val accountsPageMap: SegmintZoneConfig? = null,
) : FeatureConfiguration {

    data class SegmintZoneConfig(
        val zoneId: String,
        val maxCount: Int?
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<SegmintZoneConfig> {
            override fun createFromParcel(parcel: Parcel): SegmintZoneConfig = SegmintZoneConfig(
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<SegmintZoneConfig?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(zoneId)
            // A null count writes only 0. A count of 5 writes 1 then 5, and createFromParcel reads
            // them back in that order.
            if (maxCount == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(maxCount)
            }
        }
    }
}
