package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Both fields are required and keep the same names as their JSON keys.
 */
data class ReissueCardOrder(
    @JsonKey("reason") val reason: String,
    @JsonKey("isExpedited") val isExpedited: Boolean
)
