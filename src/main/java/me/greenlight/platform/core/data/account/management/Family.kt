/*
 * Holds a family record that Gson fills from the JSON keys uid, users and isActive, and makes it
 * Parcelable so it can pass between Android components. writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order: uid, then the user count followed by each user, then
 * isActive.
 */
package me.greenlight.platform.core.data.account.management

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Family(
    @SerializedName("uid") var uid: String?,
    @SerializedName("users") var users: ArrayList<Users> = arrayListOf(),
    @SerializedName("isActive") var isActive: Boolean?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(uid)
            // The count goes first so the reader knows how many Users entries follow; an empty
            // list writes 0 and reads back as an empty list.
            writeInt(users.size)
            users.forEach {
                // Each user writes itself into this same parcel, so its data sits inline between
                // the count and the isActive marker.
                it.writeToParcel(this, flags)
            }
            // Worked values: null writes 0; true writes 1 then 1; false writes 1 then 0.
            isActive?.let {
                writeInt(1)
                val isActiveInt = if (it) 1 else 0
                writeInt(isActiveInt)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Family> = Creator()
    }

    class Creator : Parcelable.Creator<Family> {
        override fun createFromParcel(parcel: Parcel): Family {
            return Family(
                uid = parcel.readString(),
                users = parcel.readInt().let { size ->
                    (0 until size).mapTo(arrayListOf()) { Users.CREATOR.createFromParcel(parcel) }
                },
                // A zero marker means null; otherwise the value follows as a second int
                isActive = parcel.readInt().let {
                    if (it == 0) null else parcel.readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<Family?> {
            return arrayOfNulls(size)
        }
    }
}
