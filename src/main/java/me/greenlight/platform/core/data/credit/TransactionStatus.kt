/*
 * Names the states a payment transaction can report; Gson reads and writes each constant as the
 * lowercase string in its SerializedName annotation.
 */
package me.greenlight.platform.core.data.credit

import com.google.gson.annotations.SerializedName

enum class TransactionStatus {
    @SerializedName("pending") PENDING,
    @SerializedName("cleared") CLEARED,
    @SerializedName("completed") COMPLETED,
    @SerializedName("declined") DECLINED,
    @SerializedName("error") ERROR,
    @SerializedName("initiated") INITIATED,
    @SerializedName("processing") PROCESSING,
    @SerializedName("submitted") SUBMITTED,
    @SerializedName("cancelled") CANCELLED,
    @SerializedName("returned") RETURNED,
    @SerializedName("refunded") REFUNDED,
    @SerializedName("sys_error") SYS_ERROR,
    @SerializedName("ach_error") ACH_ERROR,
    /**
     * Default for modeling a field value is missing from the incoming DTO
     */
    EMPTY
    /**
     * toPayment uses EMPTY in place of a null status, so the model always holds a value.
     */
    ;
}
