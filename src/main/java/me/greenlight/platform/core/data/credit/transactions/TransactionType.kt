package me.greenlight.platform.core.data.credit.transactions

import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike TransactionState, entries carry no value property, so each annotation string is the only
 * lowercase name given here.
 */
enum class TransactionType {
    @c_2("interest")
    INTEREST,

    @c_2("statement_credit")
    STATEMENT_CREDIT,

    @c_2("adjustment")
    ADJUSTMENT,

    @c_2("dispute_resolution")
    DISPUTE_RESOLUTION,

    @c_2("refund")
    REFUND,

    @c_2("late_fee")
    LATE_FEE,

    @c_2("payment")
    PAYMENT,

    @c_2("returned_payment")
    RETURNED_PAYMENT,

    @c_2("returned_payment_fee")
    RETURNED_PAYMENT_FEE,

    @c_2("card_transaction")
    CARD_TRANSACTION
}
