/*
 * Debit PIN commit reply; message is null when the JSON omits it.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class CardDebitPinCommitUpdateResponse(
    @SerializedName("message")
    val message: String? = null
)
