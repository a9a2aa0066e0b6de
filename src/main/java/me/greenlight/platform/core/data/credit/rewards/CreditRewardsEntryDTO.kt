package me.greenlight.platform.core.data.credit.rewards

/**
 * One entry of GET v1/rewards/history; no field of it is read by the app.
 */
class CreditRewardsEntryDTO
