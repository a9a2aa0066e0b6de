package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Fields and JSON keys match UpdatePaymentAppsPreferenceRequest one for one.
 */
data class SpendPreferences(
    @JsonKey("externalP2PEnabled")
    val externalP2PEnabled: Boolean,
    @JsonKey("resourceId")
    val resourceId: String
)
