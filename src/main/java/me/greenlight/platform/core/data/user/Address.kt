package me.greenlight.platform.core.data.user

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
) {

    /**
     * Street, city, state, postal code and country must be non-empty. The second street line,
     * neighborhood and county are optional.
     */
    fun isValid(): Boolean {
        if (streetAddress.isNullOrEmpty()) return false
        if (city.isNullOrEmpty()) return false
        if (state.isNullOrEmpty()) return false
        if (postalCode.isNullOrEmpty()) return false
        if (country.isNullOrEmpty()) return false
        return true
    }


    fun formattedAddress(): String {
        // Street lines, then "City, State PostalCode"
        val builder = StringBuilder(streetAddress ?: "")
            .append("\n")
        // When the second line is null or empty, it is skipped along with its newline, so no blank
        // line appears.
        if (streetAddress2.isNullOrEmpty().not()) {
            builder.append(streetAddress2)
                .append("\n")
        }
        // Result shape: "street\n[street2\n]city, state postal".
        builder.append(city)
            .append(", ")
            .append(state)
            .append(" ")
            .append(postalCode)
        return builder.toString()
    }
}
