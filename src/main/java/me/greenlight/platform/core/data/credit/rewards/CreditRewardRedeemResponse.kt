/*
 * Mapped redemption result built from the DTO, where id and amount are guaranteed non-null.
 */
package me.greenlight.platform.core.data.credit.rewards

data class CreditRewardRedeemResponse(
    val id: Int,
    val redemptionType: CreditRewardRedemptionType?,
    val status: CreditRewardRedemptionStatus?,
    val amount: Double
) {
    companion object
}
