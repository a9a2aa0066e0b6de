/*
 * Carries one profile user action as an Android Parcelable so it can be passed in a Bundle or
 * Intent. writeToParcel and CREATOR.createFromParcel must write and read the fields in exactly the
 * same order. Both nullable enum fields are stored as a 0/1 presence flag followed by the constant
 * name.
 */
package me.greenlight.platform.core.data.user.actions

import android.os.Parcel
import android.os.Parcelable

data class ProfileUserActionResponse(
  val userId: Int,
  val name: UserActionProfileType?,
  val resourceId: String,
  val icon: String,
  val priority: Int,
  val createdAt: String,
  val title: String,
  val description: String,
  val type: String,
  val payload: String,
  val shouldAnimate: Boolean = false,
  val status: UserActionStatus?,
) : Parcelable {
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(userId)
    // A null name writes only the flag 0. Otherwise it writes 1 and then the Kotlin constant name,
    // because createFromParcel rebuilds it with valueOf. For example, CREATE_LOGIN_FOR_KID is
    // written as that name, not as its value CreateLoginForKid.
    if (name == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(name.name)
    }
    out.writeString(resourceId)
    out.writeString(icon)
    out.writeInt(priority)
    out.writeString(createdAt)
    out.writeString(title)
    out.writeString(description)
    out.writeString(type)
    out.writeString(payload)
    // Stored as an int because createFromParcel turns any nonzero value back into true.
    out.writeInt(if (shouldAnimate) 1 else 0)
    if (status == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeString(status.name)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ProfileUserActionResponse> {
    override fun createFromParcel(parcel: Parcel): ProfileUserActionResponse {
      return ProfileUserActionResponse(
        parcel.readInt(),
        if(parcel.readInt() == 0) null else UserActionProfileType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if(parcel.readInt() != 0) true else false,
        if(parcel.readInt() == 0) null else UserActionStatus.valueOf(parcel.readString()!!)
      )
    }

    override fun newArray(size: Int): Array<ProfileUserActionResponse?> {
      return arrayOfNulls(size)
    }
  }
}
