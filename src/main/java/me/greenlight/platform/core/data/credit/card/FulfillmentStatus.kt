package me.greenlight.platform.core.data.credit.card

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each constant's c_2 value is its own name in lower case.
 */
enum class FulfillmentStatus {
    @c_2(value = "issued")
    ISSUED,

    @c_2(value = "ordered")
    ORDERED,

    @c_2(value = "reordered")
    REORDERED,

    @c_2(value = "rejected")
    REJECTED,

    @c_2(value = "shipped")
    SHIPPED,

    @c_2(value = "delivered")
    DELIVERED,

    @c_2(value = "digitally_presented")
    DIGITALLY_PRESENTED
}
