/*
 * Moves one onboarding user action record through an Android Parcel, using the same field order
 * and encoding as the fly-up response but with UserActionOnboardingType as the name. writeToParcel
 * and CREATOR.createFromParcel must stay in step: each int or string read consumes the next value
 * written. For example, a null name writes 0 and no string, so the reader sees 0, returns null and
 * moves straight on to resourceId.
 */
package me.greenlight.platform.core.data.user.actions

import android.os.Parcel
import android.os.Parcelable

data class OnboardingUserActionResponse(
    val userId: Int,
    val name: UserActionOnboardingType?,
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
        // The presence flag comes before the name so the reader can skip the string read when the
        // value is null.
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
        // shouldAnimate has a default, but the parcel always carries it explicitly, so the rebuilt
        // object keeps the sender's value.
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
        val CREATOR: Parcelable.Creator<OnboardingUserActionResponse> = object :
            Parcelable.Creator<OnboardingUserActionResponse> {
            override fun createFromParcel(parcel: Parcel): OnboardingUserActionResponse {
                return OnboardingUserActionResponse(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // valueOf throws IllegalArgumentException if the stored name is not a
                        // constant of UserActionOnboardingType.
                        UserActionOnboardingType.valueOf(parcel.readString() as String)
                    },
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readInt(),
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readString() as String,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        UserActionStatus.valueOf(parcel.readString() as String)
                    }
                )
            }

            override fun newArray(size: Int): Array<OnboardingUserActionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
