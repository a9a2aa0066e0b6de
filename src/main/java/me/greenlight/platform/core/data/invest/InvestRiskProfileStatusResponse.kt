package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as c_2

/**
 * This is a plain class, not a data class, so it has no generated equals, copy or toString.
 */
class InvestRiskProfileStatusResponse(

    @c_2("userRiskProfile")
    var userRiskProfile: UserRiskProfile? = null

) {
    companion object
}
