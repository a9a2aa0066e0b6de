/*
 * Holds the profile's next step as an optional string read from "nextStep".
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

data class InvestProfileNextStepResponse(

    @SerializedName("nextStep")
    var nextStep: String? = null

) {
    companion object
}
