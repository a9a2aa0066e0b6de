package me.greenlight.platform.core.data.credit.card

import com.google.gson.annotations.SerializedName as c_2

/**
 * The c_2 values are camelCase, except autopay_scheduled, which is snake_case.
 */
enum class CurrentPaymentStatus {
    @c_2(value = "noPaymentDue")
    NO_PAYMENT_DUE,

    @c_2(value = "paymentDue")
    PAYMENT_DUE,

    @c_2(value = "paymentPastDue")
    PAYMENT_PAST_DUE,

    @c_2(value = "scheduled")
    SCHEDULED,

    @c_2(value = "autopay_scheduled")
    AUTO_PAY_SCHEDULED
}
