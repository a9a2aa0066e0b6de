/*
 * The request body for moving an amount between two rules on a card; Gson writes each field under
 * its annotated key, and type is sent as a free string.
 */
package me.greenlight.platform.core.data.savings

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MoveFundsTransferRequest(
    @SerializedName("cardId")
    val cardId: Int,
    @SerializedName("sourceId")
    val sourceId: Int,
    @SerializedName("destinationId")
    val destinationId: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("amount")
    val amount: BigDecimal
)
