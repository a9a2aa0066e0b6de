/*
 * Gson-mapped request body that carries a card reissue reason and an expedite flag.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class ReissueCardOrder(
    @SerializedName("reason") val reason: String,
    @SerializedName("isExpedited") val isExpedited: Boolean
)
