package me.greenlight.platform.core.data.credit.rewards

/**
 * Body of GET v1/rewards/summary; no field of it is read by the app.
 */
class CreditRewardsSummaryResponseDTO
