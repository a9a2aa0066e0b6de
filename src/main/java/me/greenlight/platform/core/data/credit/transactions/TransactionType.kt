/*
 * Lists transaction types that Gson reads from their snake_case JSON strings through the
 * annotations; unlike TransactionState there is no value property, so code compares the constants
 * themselves.
 */
package me.greenlight.platform.core.data.credit.transactions

import com.google.gson.annotations.SerializedName

/**
 * With Gson's default enum handling, an unlisted JSON string yields null rather than an error.
 */
enum class TransactionType {
    @SerializedName("interest")
    INTEREST,

    @SerializedName("statement_credit")
    STATEMENT_CREDIT,

    @SerializedName("adjustment")
    ADJUSTMENT,

    @SerializedName("dispute_resolution")
    DISPUTE_RESOLUTION,

    @SerializedName("refund")
    REFUND,

    @SerializedName("late_fee")
    LATE_FEE,

    @SerializedName("payment")
    PAYMENT,

    @SerializedName("returned_payment")
    RETURNED_PAYMENT,

    @SerializedName("returned_payment_fee")
    RETURNED_PAYMENT_FEE,

    @SerializedName("card_transaction")
    CARD_TRANSACTION
}
