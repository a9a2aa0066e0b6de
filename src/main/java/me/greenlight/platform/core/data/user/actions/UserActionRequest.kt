/*
 * Wraps a status and an animation flag in a Parcelable so it can cross Android parcels; the parcel
 * constructor reads the fields in exactly the order writeToParcel writes them.
 */
package me.greenlight.platform.core.data.user.actions

import android.os.Parcel
import android.os.Parcelable

data class UserActionRequest(
    val status: UserActionStatus,
    val shouldAnimate: Boolean
): Parcelable {
    constructor(parcel: Parcel) : this(
        UserActionStatus.valueOf(parcel.readString()!!),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status.name)
        // Booleans travel as an int: 1 for true, 0 for false. On reading, any nonzero value counts
        // as true.
        parcel.writeInt(if (shouldAnimate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserActionRequest> {
        override fun createFromParcel(parcel: Parcel): UserActionRequest {
            return UserActionRequest(parcel)
        }

        override fun newArray(size: Int): Array<UserActionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
