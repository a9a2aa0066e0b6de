package me.greenlight.platform.core.data.credit

import com.google.gson.annotations.SerializedName

/**
 * toPayment substitutes EMPTY whenever the DTO type is null.
 */
enum class PaymentType {
    @SerializedName("ach") ACH,
    @SerializedName("check") CHECK,
    @SerializedName("debit") DEBIT,
    @SerializedName("cash") CASH,
    /**
     * Default for modeling a field value is missing from the incoming DTO
     */
    EMPTY;
}
