/*
 * Request body that repoints an existing auto-funding preference at another account.
 */
package me.greenlight.platform.core.data.funding.autofunding

data class UpdateAutoFundingRequest(
    val autofundingPreferenceId: Int,
    val accountType: String,
    val accountId: Int,
)
