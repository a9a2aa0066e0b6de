package me.greenlight.platform.core.data.credit.transactions

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each annotated entry's annotation string equals its value; the last two entries have no
 * annotation.
 */
enum class TransactionState(val value: String) {
    @c_2("pending")
    PENDING("pending"),
    @c_2("posted")
    POSTED("posted"),
    @c_2("cleared")
    CLEARED("cleared"),
    @c_2("completed")
    COMPLETED("completed"),
    @c_2("processing")
    PROCESSING("processing"),

    // Not serialized from the API
    RECENT_PAYMENTS("recent_payments"),
    EMPTY("");
}
