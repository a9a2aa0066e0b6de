package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * The JSON key id fills childId, while cardId has no explicit key.
 */
data class UnpinnedDebitCard(
    @JsonKey("id") val childId: Int,
    val cardId: Int,
    @JsonKey("preferredName") val childPreferredName: String,
    @JsonKey("firstName") val childFirstName: String,
    @JsonKey("lastName") val childLastName: String
)
