/*
 * Carries a product's name and token through an Android Parcel: both strings are written in order
 * and read back in that same order, so a round trip yields an equal instance.
 */
package me.greenlight.platform.core.data.credit.application

import android.os.Parcel
import android.os.Parcelable

data class CreditCardProduct(
    val name: String,
    val token: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardProduct> {
        override fun createFromParcel(parcel: Parcel): CreditCardProduct {
            // Reading a null for either field throws at its `!!`.
            return CreditCardProduct(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreditCardProduct?> = arrayOfNulls(size)
    }
}
