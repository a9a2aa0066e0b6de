/*
 * Converts the auto-redemption DTO, treating a missing status as DISABLED and a missing symbol as
 * an empty string, so callers never see null.
 */
@file:JvmName("CreditRewardsAutoRedemptionResponseKt")

package me.greenlight.platform.core.data.credit.rewards

fun CreditRewardsAutoRedemptionResponseDTO.toCreditRewardsAutoRedemptionResponse(): CreditRewardsAutoRedemptionResponse {
    return CreditRewardsAutoRedemptionResponse(
        status = status ?: CreditRewardsAutoRedemptionStatus.DISABLED,
        symbol = symbol?:"",
    )
}
