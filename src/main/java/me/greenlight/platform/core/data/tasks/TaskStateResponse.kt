/*
 * Lists the four task states; Gson maps each constant to and from the camelCase string in its
 * SerializedName.
 */
package me.greenlight.platform.core.data.tasks

import com.google.gson.annotations.SerializedName

enum class TaskStateResponse {
    @SerializedName("scheduled")
    SCHEDULED,
    @SerializedName("awaitingPayment")
    AWAITING_PAYMENT,
    @SerializedName("paymentPending")
    PAYMENT_PENDING,
    @SerializedName("completed")
    COMPLETED
}
