/*
 * The result of a move-funds call: the amount, the destination rule, and the list of source rules,
 * each with its own splitAmount.
 */
package me.greenlight.platform.core.data.savings

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class MoveFundsTransferResponse(
    @SerializedName("amount")
    val amount: BigDecimal,
    @SerializedName("destinationRule")
    val destinationRule: DestinationRule,
    @SerializedName("sourceRules")
    val sourceRules: List<SourceRule>
)
