/*
 * Two wallet funding kinds, each serialized as its lowercase wire name.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

enum class WalletFundingType(private val value: String) {
    @SerializedName("debit")
    DEBIT("debit"),

    @SerializedName("checking")
    CHECKING("checking"),
    ;

    /**
     * String templates yield the wire text, e.g. "checking" rather than CHECKING.
     */
    override fun toString() = value
}
