/*
 * Gson wrapper that reads the JSON results array into per-card eligibility entries.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class FreeExpeditedShippingEligibilityResponse(
    @SerializedName("results") val eligibilities: List<FreeExpeditedShippingEligibility>,
)
