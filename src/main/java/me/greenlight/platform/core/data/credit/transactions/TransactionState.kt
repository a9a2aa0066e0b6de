/*
 * Lists transaction states; Gson matches the five annotated lowercase strings to constants, and
 * value gives each constant's string for use in code.
 */
package me.greenlight.platform.core.data.credit.transactions

import com.google.gson.annotations.SerializedName

enum class TransactionState(val value: String) {
    @SerializedName("pending")
    PENDING("pending"),
    @SerializedName("posted")
    POSTED("posted"),
    @SerializedName("cleared")
    CLEARED("cleared"),
    @SerializedName("completed")
    COMPLETED("completed"),
    @SerializedName("processing")
    PROCESSING("processing"),

    // Not serialized from the API
    RECENT_PAYMENTS("recent_payments"),
    /**
     * Carries an empty value and, like RECENT_PAYMENTS, has no serialized name.
     */
    EMPTY("");
}
