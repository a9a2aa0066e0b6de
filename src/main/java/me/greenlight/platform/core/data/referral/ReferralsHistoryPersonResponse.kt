/*
 * One person in the referral history, with first name, date, status and reward earned as a string.
 */
package me.greenlight.platform.core.data.referral

import java.util.Date

internal data class ReferralsHistoryPersonResponse(
    val firstName: String,
    val date: Date,
    val status: ReferralStatus,
    val rewardEarned: String,
)
