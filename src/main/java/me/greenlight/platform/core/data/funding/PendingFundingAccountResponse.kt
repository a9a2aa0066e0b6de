/*
 * Groups pending deposit verifications with a welcome message and two flags about funding
 * accounts; no property has a SerializedName annotation.
 */
package me.greenlight.platform.core.data.funding

data class PendingFundingAccountResponse(
    val verifyDeposits: List<PendingVerificationInfo>,
    val welcomeMessage: String,
    val requiresValidFundingAccount: Boolean,
    val hasAnyValidFundingAccount: Boolean
)
