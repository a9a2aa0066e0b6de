package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Fields and JSON keys match SpendPreferences one for one.
 */
data class UpdatePaymentAppsPreferenceRequest(
    @JsonKey("externalP2PEnabled")
    val externalP2PEnabled: Boolean,
    @JsonKey("resourceId")
    val resourceId: String
)
