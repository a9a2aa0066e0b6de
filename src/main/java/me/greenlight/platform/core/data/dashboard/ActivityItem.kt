/*
 * One recent-activity entry read by Gson; the JSON keys mix camelCase and snake_case, so each
 * annotation names the exact key.
 */
package me.greenlight.platform.core.data.dashboard

import java.math.BigDecimal
import java.util.Date

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; dateStatus and emoji carry no annotation, so Gson matches them by their
 * Kotlin names.
 */
data class ActivityItem(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("transactionDate")
    val transactionDate: Date? = null,

    @SerializedName("amount")
    val amount: BigDecimal? = null,

    @SerializedName("transaction_type")
    val transactionType: String? = null,

    @SerializedName("store_name")
    val storeName: String? = null,

    @SerializedName("status")
    val status: String? = null,

    val dateStatus: String? = null,
    val emoji: String? = null,

    @SerializedName("is_debit")
    val isDebit: Boolean? = null,
)
