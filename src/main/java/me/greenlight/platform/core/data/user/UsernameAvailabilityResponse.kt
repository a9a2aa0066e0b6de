/*
 * Holds the non-null availability flag parsed from the JSON key "available".
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

data class UsernameAvailabilityResponse(
    @field:SerializedName("available")
    val available: Boolean,
)
