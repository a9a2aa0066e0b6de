/*
 * Names payment states that Gson maps from these SerializedName strings; CreditPaymentState covers
 * the same states with snake_case strings.
 */
package me.greenlight.platform.core.data.credit.card

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName values are camelCase, except autopay_scheduled, which is snake_case.
 */
enum class CurrentPaymentStatus {
    @SerializedName(value = "noPaymentDue")
    NO_PAYMENT_DUE,

    @SerializedName(value = "paymentDue")
    PAYMENT_DUE,

    @SerializedName(value = "paymentPastDue")
    PAYMENT_PAST_DUE,

    @SerializedName(value = "scheduled")
    SCHEDULED,

    /**
     * This constant is AUTO_PAY_SCHEDULED, while CreditPaymentState spells it AUTOPAY_SCHEDULED.
     */
    @SerializedName(value = "autopay_scheduled")
    AUTO_PAY_SCHEDULED
}
