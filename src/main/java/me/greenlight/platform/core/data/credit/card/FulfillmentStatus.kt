/*
 * Names the card fulfillment states that Gson reads and writes through each constant's
 * SerializedName string.
 */
package me.greenlight.platform.core.data.credit.card

import com.google.gson.annotations.SerializedName

/**
 * Each constant's SerializedName value is its own name in lower case.
 */
enum class FulfillmentStatus {
    @SerializedName(value = "issued")
    ISSUED,

    @SerializedName(value = "ordered")
    ORDERED,

    @SerializedName(value = "reordered")
    REORDERED,

    @SerializedName(value = "rejected")
    REJECTED,

    @SerializedName(value = "shipped")
    SHIPPED,

    @SerializedName(value = "delivered")
    DELIVERED,

    /**
     * This is the only two-word value, and its underscore matches the constant name.
     */
    @SerializedName(value = "digitally_presented")
    DIGITALLY_PRESENTED
}
