/*
 * Kinds of instant funding source. Each constant's SerializedName matches its toString value, so
 * the JSON form and the string form stay identical.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

enum class InstantFundingType(private val value: String) {
    @SerializedName("card")
    CARD("card"),
    @SerializedName("bank")
    BANK("bank"),
    @SerializedName("apple_pay_card")
    APPLE_PAY_CARD("apple_pay_card"),
    @SerializedName("paypal")
    PAYPAL("paypal");

    /**
     * Returns the lowercase wire string rather than the constant name, for example
     * "apple_pay_card" instead of APPLE_PAY_CARD.
     */
    override fun toString(): String {
        return value
    }
}
