/*
 * Reports stock reward eligibility with an optional reason.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

data class InvestStockRewardEligibilityResponse(

    @SerializedName("isEligible")
    var isEligible: Boolean? = false,

    @SerializedName("reason")
    var reason: String? = null

) {
    companion object
}
