/*
 * Models a user's postal address, read from snake_case JSON through Gson and passed between
 * Android components as a Parcelable. isValid checks that the fields needed for a mailing address
 * are present, and formattedAddress renders them as text. writeToParcel and CREATOR must keep the
 * fields in the same order.
 */
package me.greenlight.platform.core.data.user

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import com.google.gson.annotations.SerializedName

class Address(
    val id: Int,
    val city: String?,
    val state: String?,
    val neighborhood: String?,
    val county: String?,
    val country: String?,
    @SerializedName("street_address")
    val streetAddress: String?,
    @SerializedName("street_address_2")
    val streetAddress2: String?,
    @SerializedName("postal_code")
    val postalCode: String?,
    @SerializedName("created_at")
    val createdAt: Date?,
    @SerializedName("updated_at")
    val updatedAt: Date?
) : Parcelable {

    /**
     * Requires street, city, state, postal code and country to be non-null and non-empty.
     * Neighborhood, county and the second street line are optional. The first missing field
     * returns false.
     */
    fun isValid(): Boolean {
        if (streetAddress.isNullOrEmpty()) return false
        if (city.isNullOrEmpty()) return false
        if (state.isNullOrEmpty()) return false
        if (postalCode.isNullOrEmpty()) return false
        if (country.isNullOrEmpty()) return false
        return true
    }


    /**
     * Example: with streetAddress S, an empty streetAddress2, city C, state ST and postal code P,
     * the result is S, a newline, then "C, ST P".
     */
    fun formattedAddress(): String {
        // Street lines, then "City, State PostalCode"
        val builder = StringBuilder(streetAddress ?: "")
            .append("\n")
        // Skipping an empty second line avoids a blank line between the street and the city.
        if (streetAddress2.isNullOrEmpty().not()) {
            builder.append(streetAddress2)
                .append("\n")
        }
        builder.append(city)
            .append(", ")
            .append(state)
            .append(" ")
            .append(postalCode)
        return builder.toString()
    }

    /**
     * Fields cross the Parcel in declaration order; createFromParcel reads them back in the same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(neighborhood)
        dest.writeString(county)
        dest.writeString(country)
        dest.writeString(streetAddress)
        dest.writeString(streetAddress2)
        dest.writeString(postalCode)
        // Dates go as Serializable so that a null date survives the trip; createFromParcel casts
        // them back to Date?.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updatedAt)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(s: Parcel): Address = Address(
                id = s.readInt(),
                city = s.readString(),
                state = s.readString(),
                neighborhood = s.readString(),
                county = s.readString(),
                country = s.readString(),
                streetAddress = s.readString(),
                streetAddress2 = s.readString(),
                postalCode = s.readString(),
                createdAt = s.readSerializable() as Date?,
                updatedAt = s.readSerializable() as Date?,
            )

            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
