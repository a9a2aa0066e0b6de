package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as c_2

/**
 * isEligible defaults to false but is nullable, so callers must also handle null.
 */
data class InvestStockRewardEligibilityResponse(

    @c_2("isEligible")
    var isEligible: Boolean? = false,

    @c_2("reason")
    var reason: String? = null

) {
    companion object
}
