package me.greenlight.partner.data.models

import java.util.Date

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds two separate Date fields and keeps debit direction in isDebit, apart from amount.
 */
@ExcludeFromGeneratedCoverageReport
data class TransactionResponse(
    val id: String,
    val message: String,
    val transactionDate: Date,
    val date: Date,
    val amount: Double,
    @c_2("store_name")
    val storeName: String,
    val status: String,
    @c_2("transaction_type")
    val transactionType: TransactionType,
    @c_2("is_debit")
    val isDebit: Boolean,
)
