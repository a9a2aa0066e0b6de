/*
 * Order POST body, which Gson serializes as a card_ids string array.
 */
package me.greenlight.platform.core.data.contactlesscardupgrade

import com.google.gson.annotations.SerializedName

data class ContactlessUpgradeOrderRequest(
    @SerializedName("card_ids") val cardIds: List<String>,
)
