/*
 * Holds a user's id, name, optional image URL and optional P2PAccount, mapped from JSON by Gson
 * and sent as a Parcelable. Both parcel methods share one layout: three strings, then a 0/1 flag,
 * then the account's own data only when the flag is 1.
 */
package me.greenlight.platform.core.data.p2p.p2pfamily.p2pfamilydatamodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class P2PUser(
    @SerializedName("id")
    val userId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("profile_image_url")
    val imageUrl: String?,
    @SerializedName("account")
    val account: P2PAccount?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(userId)
            writeString(name)
            writeString(imageUrl)
            // A null account writes only the 0 flag, so the reader must check that flag before
            // reading any account fields.
            if (account == null) {
                writeInt(0)
            } else {
                writeInt(1)
                account.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<P2PUser> {
        override fun createFromParcel(parcel: Parcel): P2PUser {
            return P2PUser(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<P2PAccount>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<P2PUser?> {
            return arrayOfNulls(size)
        }
    }
}
