/*
 * Redeem response as parsed from JSON. Every field is nullable because absent keys are left null.
 */
package me.greenlight.platform.core.data.credit.rewards

data class CreditRewardRedeemResponseDTO(
    val id: Int?,
    val redemptionType: CreditRewardRedemptionType?,
    val status: CreditRewardRedemptionStatus?,
    val amount: Double?
) {
    companion object
}
