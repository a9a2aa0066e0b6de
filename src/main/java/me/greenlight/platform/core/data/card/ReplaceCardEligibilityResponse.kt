package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The JSON key canReplaceCard maps to the renamed property isEligibleToReplaceCard.
 */
data class ReplaceCardEligibilityResponse(
    @JsonKey("canReplaceCard") val isEligibleToReplaceCard: Boolean
) {
    companion object
}
