package me.greenlight.platform.core.data.credit.card

import com.google.gson.annotations.SerializedName as c_2

enum class PrescreenStatus {
    @c_2(value = "invalid")
    INVALID,

    /**
     * The c_2 value adds "_by_customer", unlike the constant name.
     */
    @c_2(value = "offer_accepted_by_customer")
    OFFER_ACCEPTED,

    @c_2(value = "pre_qualified")
    PRE_QUALIFIED
}
