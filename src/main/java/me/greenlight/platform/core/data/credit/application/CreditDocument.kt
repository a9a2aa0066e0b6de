/*
 * Holds a document's key, type and content, each defaulting to an empty string, and parcels them
 * as three strings whose read order must match the write order: key, type, content.
 */
package me.greenlight.platform.core.data.credit.application

import android.os.Parcel
import android.os.Parcelable

data class CreditDocument(
    val key: String = "",
    val type: String = "",
    val content: String = "",
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(type)
        out.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<CreditDocument> {
        override fun createFromParcel(parcel: Parcel): CreditDocument {
            // A null in any of the three slots throws at its `!!`.
            return CreditDocument(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CreditDocument?> = arrayOfNulls(size)
    }
}
