package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Reactivation request. Phone number, first name, city, state and postal code are non-null, while
 * lastName, dob and both street lines may be null.
 */
data class UserReactivationRequestBody(
    @field:JsonKey("phone_number")
    val phoneNumber: String,
    @field:JsonKey("requested_new_cards")
    val isNewCardsRequested: Boolean,
    @field:JsonKey("first_name")
    val firstName: String,
    @field:JsonKey("last_name")
    val lastName: String?,
    @field:JsonKey("dob")
    val dob: String?,
    @field:JsonKey("street_address")
    val streetAddress: String?,
    @field:JsonKey("street_address_2")
    val streetAddress2: String? = null,
    @field:JsonKey("city")
    val city: String,
    @field:JsonKey("state")
    val state: String,
    @field:JsonKey("postal_code")
    val postalCode: String
)
