/*
 * Parcels a status id and name, defaulting to 0 and an empty string when built without data.
 */
package me.greenlight.platform.core.data.credit.application

import android.os.Parcel
import android.os.Parcelable

data class LatestStatus(
    val statusId: Int = 0,
    val name: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(statusId)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatestStatus> {
            // Reads the id, then the name, in write order; the non-null assertion throws if the
            // parcel holds a null string where the name belongs.
            override fun createFromParcel(parcel: Parcel): LatestStatus =
                LatestStatus(
                    statusId = parcel.readInt(),
                    name = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<LatestStatus?> = arrayOfNulls(size)
        }
    }
}
