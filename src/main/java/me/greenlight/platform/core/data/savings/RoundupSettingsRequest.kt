/*
 * The body sent to update a card's roundup settings, with its status and allocations; it is a
 * plain class, so equality is by identity.
 */
package me.greenlight.platform.core.data.savings

import com.google.gson.annotations.SerializedName

class RoundupSettingsRequest(
    @SerializedName("cardId")
    val cardId: Int,
    @SerializedName("status")
    val status: String,
    @SerializedName("allocations")
    val allocations: List<RoundupSettingsAllocation>
)
