/*
 * Groups a user's debit, ACH and pending-verification accounts with a billing-address approval
 * flag. Every field is nullable and defaults to null.
 */
package me.greenlight.platform.core.data.funding

import com.google.gson.annotations.SerializedName

data class FundingAccountsResponse(
    @SerializedName("debit_accounts")
    val debitAccounts: List<DebitAccountInfo>? = null,
    @SerializedName("ach_accounts")
    val achAccounts: List<AchAccountInfo>? = null,
    @SerializedName("pending_verification")
    val pendingVerification: List<PendingVerificationInfo>? = null,
    @SerializedName("requires_debit_billing_address_approval")
    val requiresDebitBillingAddressApproval: Boolean? = null
) {
    /**
     * An empty companion lets extension functions attach to this type.
     */
    companion object
}
