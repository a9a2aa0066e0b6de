package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The corrected string is nullable and defaults to null when not supplied.
 */
data class ValidEmailResponse(
    @field:JsonKey("corrected")
    val corrected: String? = null,
)
