package me.greenlight.platform.core.data.invest

import com.google.gson.annotations.SerializedName as c_2

data class InvestNextRegStepResponse(
    @c_2("nextRegistrationStep") var status: String? = null
) {
    companion object
}
