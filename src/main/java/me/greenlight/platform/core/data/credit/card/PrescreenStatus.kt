package me.greenlight.platform.core.data.credit.card

import com.google.gson.annotations.SerializedName

enum class PrescreenStatus {
    @SerializedName(value = "invalid")
    INVALID,

    /**
     * The SerializedName value adds "_by_customer", unlike the constant name.
     */
    @SerializedName(value = "offer_accepted_by_customer")
    OFFER_ACCEPTED,

    @SerializedName(value = "pre_qualified")
    PRE_QUALIFIED
}
