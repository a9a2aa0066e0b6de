/*
 * Parcels the nullable status DTO: the id sits behind a 0/1 presence marker, while the name is
 * written directly because writeString accepts null.
 */
package me.greenlight.platform.core.data.credit.application

import android.os.Parcel
import android.os.Parcelable

data class LatestStatusDTO(
    val statusId: Int?,
    val name: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only 0; an id of 5 writes 1, then 5.
        if (statusId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(statusId)
        }
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LatestStatusDTO> {
            override fun createFromParcel(parcel: Parcel): LatestStatusDTO =
                LatestStatusDTO(
                    statusId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    name = parcel.readString()
                )

            override fun newArray(size: Int): Array<LatestStatusDTO?> = arrayOfNulls(size)
        }
    }
}
