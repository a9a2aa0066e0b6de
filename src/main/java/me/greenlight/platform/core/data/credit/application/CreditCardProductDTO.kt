/*
 * Nullable counterpart of the product model, parcelled the same way: name, then token, read back
 * in that order, with null fields surviving the round trip as null.
 */
package me.greenlight.platform.core.data.credit.application

import android.os.Parcel
import android.os.Parcelable

data class CreditCardProductDTO(
    val name: String?,
    val token: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<CreditCardProductDTO> {
        /**
         * There is no null check here, so absent values stay null.
         */
        override fun createFromParcel(parcel: Parcel): CreditCardProductDTO =
            CreditCardProductDTO(
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<CreditCardProductDTO?> = arrayOfNulls(size)
    }
}
