/*
 * Moves one fly-up user action record through an Android Parcel and rebuilds it on the other side.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order, so adding, removing or reordering a field means changing both methods
 * together. The nullable enum fields are sent as a 0/1 presence flag followed by the constant's
 * name, and the boolean is sent as an int.
 */
package me.greenlight.platform.core.data.user.actions

import android.os.Parcel
import android.os.Parcelable

data class FlyUpUserActionResponse(
    val userId: Int,
    val name: UserActionFlyUpType?,
    val resourceId: String,
    val icon: String,
    val priority: Int,
    val createdAt: String,
    val title: String,
    val description: String,
    val type: String,
    val payload: String,
    val shouldAnimate: Boolean = false,
    val status: UserActionStatus?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        // A lone 0 means null; a 1 is followed by the constant's name, so the reader knows whether
        // a string comes next.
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
        parcel.writeString(type)
        parcel.writeString(payload)
        // The reader turns any nonzero int back into true.
        parcel.writeInt(if(shouldAnimate) 1 else 0)
        if(status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlyUpUserActionResponse> = object :
            Parcelable.Creator<FlyUpUserActionResponse> {
            override fun createFromParcel(`in`: Parcel): FlyUpUserActionResponse {
                return FlyUpUserActionResponse(
                    `in`.readInt(),
                    if (`in`.readInt() == 0) {
                        null
                    } else {
                        // valueOf throws IllegalArgumentException if the name read does not match
                        // a constant of UserActionFlyUpType.
                        UserActionFlyUpType.valueOf(`in`.readString() as String)
                    },
                    `in`.readString() as String,
                    `in`.readString() as String,
                    `in`.readInt(),
                    `in`.readString() as String,
                    `in`.readString() as String,
                    `in`.readString() as String,
                    `in`.readString() as String,
                    `in`.readString() as String,
                    `in`.readInt() != 0,
                    if (`in`.readInt() == 0) {
                        null
                    } else {
                        UserActionStatus.valueOf(`in`.readString() as String)
                    }
                )
            }

            // The framework uses this to size arrays when reading lists of these records; every
            // slot starts as null.
            override fun newArray(size: Int): Array<FlyUpUserActionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
