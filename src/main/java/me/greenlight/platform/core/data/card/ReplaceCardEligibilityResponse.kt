/*
 * Reports whether a card may be replaced; the JSON key canReplaceCard fills
 * isEligibleToReplaceCard.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class ReplaceCardEligibilityResponse(
    @SerializedName("canReplaceCard") val isEligibleToReplaceCard: Boolean
) {
    companion object
}
