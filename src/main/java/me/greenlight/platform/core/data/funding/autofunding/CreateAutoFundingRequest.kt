/*
 * Request body to start auto-funding a wallet from one account.
 */
package me.greenlight.platform.core.data.funding.autofunding

data class CreateAutoFundingRequest(
    val walletId: Int,
    val accountType: String,
    val accountId: Int,
)
