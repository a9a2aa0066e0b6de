/*
 * Holds a destination rule as read from JSON: its id, display title and balance.
 */
package me.greenlight.platform.core.data.savings

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class DestinationRule(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("balance")
    val balance: BigDecimal
)
