/*
 * Holds the fields sent to reactivate a user; Gson serializes each field under the snake_case JSON
 * key named in its @SerializedName annotation.
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

/**
 * Phone number, card choice, first name, city, state and postal code are non-null, while
 * streetAddress2 defaults to null so callers may omit it.
 */
data class UserReactivationRequestBody(
    @field:SerializedName("phone_number")
    val phoneNumber: String,
    @field:SerializedName("requested_new_cards")
    val isNewCardsRequested: Boolean,
    @field:SerializedName("first_name")
    val firstName: String,
    @field:SerializedName("last_name")
    val lastName: String?,
    @field:SerializedName("dob")
    val dob: String?,
    @field:SerializedName("street_address")
    val streetAddress: String?,
    @field:SerializedName("street_address_2")
    val streetAddress2: String? = null,
    @field:SerializedName("city")
    val city: String,
    @field:SerializedName("state")
    val state: String,
    @field:SerializedName("postal_code")
    val postalCode: String
)
