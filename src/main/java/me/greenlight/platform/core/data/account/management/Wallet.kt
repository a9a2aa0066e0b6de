/*
 * Wallet wraps a nullable id and parcels it as a presence flag followed by the value; Users writes
 * it inline, so this layout sits inside a Users parcel.
 */
package me.greenlight.platform.core.data.account.management

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Wallet(
    @SerializedName("id") var id: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 presence flag precedes the id
        val currentId = id
        if (currentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(currentId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Wallet> {
        override fun createFromParcel(parcel: Parcel): Wallet {
            // Id 7 is written as 1 then 7 and reads back as 7; a null id is written as a single 0,
            // so the second readInt is skipped.
            return Wallet(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<Wallet?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wallet> = Creator()
    }
}
