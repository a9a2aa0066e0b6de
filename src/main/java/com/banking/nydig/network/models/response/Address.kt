package com.banking.nydig.network.models.response

import android.os.Parcel
import android.os.Parcelable

/** The account holder's postal address on a crypto trade receipt. */
data class Address(
    val line1: String?,
    val line2: String?,
    val city: String?,
    val state: String?,
    val zip: String?,
) : Parcelable {

    /** The address as lines: street lines first, then "city, state zip"; on one line when [multiline] is false. */
    fun asMultilineString(multiline: Boolean): String {
        val cityLine = listOfNotNull(city?.takeIf { it.isNotBlank() }, listOfNotNull(state, zip).joinToString(" ").takeIf { it.isNotBlank() })
            .joinToString(", ")
        return listOfNotNull(line1, line2, cityLine).filter { it.isNotBlank() }
            .joinToString(if (multiline) "\n" else ", ")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(line1)
        parcel.writeString(line2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address = Address(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
