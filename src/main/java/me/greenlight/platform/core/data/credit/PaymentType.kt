package me.greenlight.platform.core.data.credit

import com.google.gson.annotations.SerializedName as c_2

/**
 * toPayment substitutes EMPTY whenever the DTO type is null.
 */
enum class PaymentType {
    @c_2("ach") ACH,
    @c_2("check") CHECK,
    @c_2("debit") DEBIT,
    @c_2("cash") CASH,
    /**
     * Default for modeling a field value is missing from the incoming DTO
     */
    EMPTY;
}
