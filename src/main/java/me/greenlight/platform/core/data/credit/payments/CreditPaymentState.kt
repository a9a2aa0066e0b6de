/*
 * Names credit payment states using snake_case SerializedName strings; unlike
 * CurrentPaymentStatus, it also has STATEMENT_GENERATING.
 */
package me.greenlight.platform.core.data.credit.payments

import com.google.gson.annotations.SerializedName

enum class CreditPaymentState {
    @SerializedName(value = "scheduled")
    SCHEDULED,

    @SerializedName(value = "no_payment_due")
    NO_PAYMENT_DUE,

    @SerializedName(value = "payment_past_due")
    PAYMENT_PAST_DUE,

    @SerializedName(value = "payment_due")
    PAYMENT_DUE,

    @SerializedName(value = "autopay_scheduled")
    AUTOPAY_SCHEDULED,

    @SerializedName(value = "statement_generating")
    STATEMENT_GENERATING
}
