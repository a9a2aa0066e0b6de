package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as c_2

/**
 * nextStep defaults to null when no value is supplied.
 */
data class InvestProfileNextStepResponse(

    @c_2("nextStep")
    var nextStep: String? = null

) {
    companion object
}
