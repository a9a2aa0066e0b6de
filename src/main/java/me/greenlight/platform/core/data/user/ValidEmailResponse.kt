/*
 * Holds an optional corrected email string from "corrected", null when absent.
 */
package me.greenlight.platform.core.data.user

import com.google.gson.annotations.SerializedName

data class ValidEmailResponse(
    @field:SerializedName("corrected")
    val corrected: String? = null,
)
