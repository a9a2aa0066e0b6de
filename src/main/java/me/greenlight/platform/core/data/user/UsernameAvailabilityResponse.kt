package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Username availability answer. available is non-null and has no default.
 */
data class UsernameAvailabilityResponse(
    @field:JsonKey("available")
    val available: Boolean,
)
