/*
 * Card transactions reply carrying a flat list, groupings by store, or both; each defaults to
 * null.
 */
package me.greenlight.platform.core.data.card

import com.google.gson.annotations.SerializedName

data class CardTransactionsResponse(
    @SerializedName("transactions")
    val transactions: List<CardTransaction>? = null,
    @SerializedName("groupings")
    val groupings: List<CardTransactionGrouping>? = null
)
