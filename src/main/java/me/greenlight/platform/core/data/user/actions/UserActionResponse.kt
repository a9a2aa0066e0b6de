/*
 * Holds one user action returned by the server and makes it a Parcelable. writeToParcel and the
 * parcel constructor must stay in lockstep: eleven fields, in the same order. Enums are written by
 * constant name and restored with valueOf.
 */
package me.greenlight.platform.core.data.user.actions

import android.os.Parcel
import android.os.Parcelable

data class UserActionResponse(
    val userId: Int,
    val name: UserActionRFYAndNotificationType?,
    val resourceId: String,
    val icon: String,
    val priority: Int,
    val createdAt: String,
    val title: String,
    val description: String,
    val type: UserActionType,
    val payload: String,
    val shouldAnimate: Boolean = false
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if(parcel.readInt() == 0) null else UserActionRFYAndNotificationType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        UserActionType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        // A presence flag comes before name: 0 means null and no string follows, 1 means the
        // constant name comes next. The reader checks the same flag before reading.
        if(name == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(name.name)
        }
        parcel.writeString(resourceId)
        parcel.writeString(icon)
        parcel.writeInt(priority)
        parcel.writeString(createdAt)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(type.name)
        parcel.writeString(payload)
        // shouldAnimate defaults to false when built in code. From a parcel it is always the value
        // that was written.
        parcel.writeInt(if (shouldAnimate) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserActionResponse> {

        override fun createFromParcel(parcel: Parcel): UserActionResponse {
            return UserActionResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserActionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
