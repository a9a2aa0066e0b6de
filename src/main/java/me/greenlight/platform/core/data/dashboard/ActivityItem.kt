package me.greenlight.platform.core.data.dashboard

import java.math.BigDecimal
import java.util.Date

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable and defaults to null, so an item missing any value still builds;
 * dateStatus and emoji carry no key annotation.
 */
data class ActivityItem(
    @c_2("message")
    val message: String? = null,

    @c_2("transactionDate")
    val transactionDate: Date? = null,

    @c_2("amount")
    val amount: BigDecimal? = null,

    @c_2("transaction_type")
    val transactionType: String? = null,

    @c_2("store_name")
    val storeName: String? = null,

    @c_2("status")
    val status: String? = null,

    val dateStatus: String? = null,
    val emoji: String? = null,

    @c_2("is_debit")
    val isDebit: Boolean? = null,
)
