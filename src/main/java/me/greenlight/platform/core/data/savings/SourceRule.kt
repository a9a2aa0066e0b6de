/*
 * One source rule in a move-funds result, with id, title, balance and splitAmount, each read from
 * the JSON key of the same name.
 */
package me.greenlight.platform.core.data.savings

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SourceRule(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("balance")
    val balance: BigDecimal,
    @SerializedName("splitAmount")
    val splitAmount: BigDecimal
)
