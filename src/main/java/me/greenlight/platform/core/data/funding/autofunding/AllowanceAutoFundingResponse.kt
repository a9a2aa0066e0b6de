/*
 * Reply for a wallet's allowance auto-funding setting: preference id and on/off flag.
 */
package me.greenlight.platform.core.data.funding.autofunding

data class AllowanceAutoFundingResponse(
    val autofundingPreferenceId: Int,
    val isEnabled: Boolean,
) {
    companion object
}
