/*
 * Address is a Gson-mapped, Parcelable postal address whose fields may all be null. It offers a
 * shared all-null instance, a multi-line display string and a completeness check, and none of them
 * change any state.
 */
package me.greenlight.platform.core.data.user.legacy

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.util.Date
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

// Note: Most of the fields in the object are optional, but this class contains methods for
//       determining if the object is valid
@Parcelize
data class Address(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("street_address")
    val streetAddress: String?,

    @SerializedName("street_address_2")
    val streetAddress2: String?,

    @SerializedName("city")
    val city: String?,

    @SerializedName("state")
    val state: String?,

    @SerializedName("neighborhood")
    val neighborhood: String?,

    @SerializedName("county")
    val county: String?,

    @SerializedName("postal_code")
    val postalCode: String?,

    @SerializedName("country")
    val country: String?,

    @SerializedName("created_at")
    val createdAt: Date?,

    @SerializedName("updated_at")
    val updatedAt: Date?
) : Parcelable {

    companion object {
        /**
         * Every field is null here, so isValid() returns false for this instance.
         */
        val EMPTY: Address = Address(null, null, null, null, null, null, null, null, null, null, null)
    }

    /**
     * Builds street, optional second line, then "city, state postal", e.g. "1 Main St\nApt
     * 4\nAustin, TX 78701"; a null streetAddress still yields an empty first line.
     */
    fun getFormattedAddress(): String {
        val builder = StringBuilder(streetAddress ?: "").append("\n")
        // The second street line and its break are added only when it is neither null nor empty.
        if (!streetAddress2.isNullOrEmpty()) {
            builder.append(streetAddress2).append("\n")
        }
        return builder.append(city).apply {
            append(", ")
            append(state)
            append(" ")
            append(postalCode)
        }.toString()
    }

    fun isValid(): Boolean {
        // TextUtils.isEmpty is true for null or zero length, so whitespace passes; unit,
        // neighborhood, county, id and dates are not checked.
        if (TextUtils.isEmpty(streetAddress)
            || TextUtils.isEmpty(city)
            || TextUtils.isEmpty(state)
            || TextUtils.isEmpty(postalCode)
            || TextUtils.isEmpty(country)
        ) {
            return false
        }
        return true
    }
}
