/*
 * Users holds one account member's profile, filled from JSON through the SerializedName keys, and
 * writes itself into an Android Parcel by hand. writeToParcel emits the eleven fields in
 * constructor order, and Creator.createFromParcel reads them back in that same order. The two must
 * change together: adding, removing or reordering a field in one without the other shifts every
 * later read. The nested wallet and card are written inline through their own writeToParcel, so
 * their layouts become part of this one.
 */
package me.greenlight.platform.core.data.account.management

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Users(@SerializedName("wallet") var wallet: Wallet?,
                 @SerializedName("lastName") var lastName: String?,
                 @SerializedName("firstName") var firstName: String?,
                 @SerializedName("id") var id: Int?,
                 @SerializedName("role") var role: String?,
                 @SerializedName("card") var card: Card?,
                 @SerializedName("dob") var dob: String?,
                 @SerializedName("username") var username: String?,
                 @SerializedName("emailAddress") var emailAddress: String?,
                 @SerializedName("familyUid") var familyUid: String?,
                 @SerializedName("phoneNumber") var phoneNumber: String?) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a 0/1 presence flag
        val currentWallet = wallet
        if (currentWallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Because the wallet is written inline, the reader must call Wallet.CREATOR at exactly
            // this position.
            currentWallet.writeToParcel(parcel, flags)
        }
        // Strings take no flag because writeString and readString carry null themselves.
        parcel.writeString(lastName)
        parcel.writeString(firstName)
        val currentId = id
        if (currentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentId)
        }
        parcel.writeString(role)
        val currentCard = card
        if (currentCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentCard.writeToParcel(parcel, flags)
        }
        parcel.writeString(dob)
        parcel.writeString(username)
        parcel.writeString(emailAddress)
        parcel.writeString(familyUid)
        parcel.writeString(phoneNumber)

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Users> {
        override fun createFromParcel(parcel: Parcel): Users {
            // Kotlin evaluates these arguments left to right, which fixes the read order. For a
            // null wallet the first readInt returns 0, no wallet data is consumed, and the next
            // readString yields lastName.
            return Users(
                if (parcel.readInt() == 0) null else Wallet.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) Card.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(), parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Users?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a static Java field, where Android looks for it when
         * rebuilding a Users from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Users> = Creator()
    }
}
