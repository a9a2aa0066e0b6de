package me.greenlight.platform.core.data.credit.payments

import com.google.gson.annotations.SerializedName as c_2

/**
 * Snake_case counterpart of CurrentPaymentStatus, plus STATEMENT_GENERATING, which that enum
 * lacks.
 */
enum class CreditPaymentState {
    @c_2(value = "scheduled")
    SCHEDULED,

    @c_2(value = "no_payment_due")
    NO_PAYMENT_DUE,

    @c_2(value = "payment_past_due")
    PAYMENT_PAST_DUE,

    @c_2(value = "payment_due")
    PAYMENT_DUE,

    @c_2(value = "autopay_scheduled")
    AUTOPAY_SCHEDULED,

    @c_2(value = "statement_generating")
    STATEMENT_GENERATING
}
