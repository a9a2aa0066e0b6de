/*
 * Models one transaction as read by Gson, with the debit direction and the transaction type kept
 * as separate fields.
 */
package me.greenlight.partner.data.models

import java.util.Date

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

import com.google.gson.annotations.SerializedName

@ExcludeFromGeneratedCoverageReport
data class TransactionResponse(
    val id: String,
    val message: String,
    val transactionDate: Date,
    val date: Date,
    val amount: Double,
    @SerializedName("store_name")
    val storeName: String,
    val status: String,
    @SerializedName("transaction_type")
    val transactionType: TransactionType,
    @SerializedName("is_debit")
    val isDebit: Boolean,
)
