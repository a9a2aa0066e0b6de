/*
 * Request body that sends the card ids to refuse, serialized under card_ids.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class RefuseCustomCardRequest(
    @SerializedName("card_ids") var cardIds: List<Int>,
)
