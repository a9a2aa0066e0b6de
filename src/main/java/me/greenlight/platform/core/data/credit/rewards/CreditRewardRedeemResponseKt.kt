/*
 * Converts the nullable redeem DTO into CreditRewardRedeemResponse, using 0 for a missing id and
 * 0.0 for a missing amount.
 */
@file:JvmName("CreditRewardRedeemResponseKt")

package me.greenlight.platform.core.data.credit.rewards

fun CreditRewardRedeemResponseDTO.toCreditRewardRedeemResponse(): CreditRewardRedeemResponse {
    return CreditRewardRedeemResponse(
        id = this.id ?: 0,
        redemptionType = redemptionType,
        status = status,
        amount = amount ?: 0.0
    )
}
