package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName as c_2

enum class InstantFundingType(private val value: String) {
    @c_2("card")
    CARD("card"),
    @c_2("bank")
    BANK("bank"),
    @c_2("apple_pay_card")
    APPLE_PAY_CARD("apple_pay_card"),
    @c_2("paypal")
    PAYPAL("paypal");

    /**
     * Returns the lowercase value, so APPLE_PAY_CARD prints "apple_pay_card".
     */
    override fun toString(): String {
        return value
    }
}
