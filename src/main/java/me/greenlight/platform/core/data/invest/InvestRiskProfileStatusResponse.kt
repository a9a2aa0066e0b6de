/*
 * Wraps an optional user risk profile; as a plain class it has no data-class equality or copy.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

class InvestRiskProfileStatusResponse(

    @SerializedName("userRiskProfile")
    var userRiskProfile: UserRiskProfile? = null

) {
    companion object
}
