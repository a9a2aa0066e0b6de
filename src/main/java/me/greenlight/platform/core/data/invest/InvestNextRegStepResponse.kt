/*
 * Wraps the next registration step, which Gson reads from nextRegistrationStep and leaves null
 * when absent.
 */
package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName

data class InvestNextRegStepResponse(
    @SerializedName("nextRegistrationStep") var status: String? = null
) {
    companion object
}
