/*
 * Reply for a wallet's auto-funding preference, naming its ACH and instant source accounts.
 */
package me.greenlight.platform.core.data.funding.autofunding

data class AutoFundingResponse(
    val autofundingPreferenceId: Int,
    val isEnabled: Boolean,
    val achAccountId: Int,
    val instantAccountId: Int,
    val familyUid: String,
    val walletId: Int,
) {
    companion object
}
