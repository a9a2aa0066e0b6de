package me.greenlight.platform.core.data.invest

import sl.c_2

data class InvestNextRegStepResponse(
    @c_2("nextRegistrationStep") var status: String? = null
) {
    companion object
}
