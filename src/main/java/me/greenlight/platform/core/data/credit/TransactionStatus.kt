package me.greenlight.platform.core.data.credit

import com.google.gson.annotations.SerializedName as c_2

/**
 * toPayment substitutes EMPTY whenever the DTO status is null, so EMPTY marks an absent value, not
 * a real status.
 */
enum class TransactionStatus {
    @c_2("pending") PENDING,
    @c_2("cleared") CLEARED,
    @c_2("completed") COMPLETED,
    @c_2("declined") DECLINED,
    @c_2("error") ERROR,
    @c_2("initiated") INITIATED,
    @c_2("processing") PROCESSING,
    @c_2("submitted") SUBMITTED,
    @c_2("cancelled") CANCELLED,
    @c_2("returned") RETURNED,
    @c_2("refunded") REFUNDED,
    @c_2("sys_error") SYS_ERROR,
    @c_2("ach_error") ACH_ERROR,
    /**
     * Default for modeling a field value is missing from the incoming DTO
     */
    EMPTY
    ;
}
