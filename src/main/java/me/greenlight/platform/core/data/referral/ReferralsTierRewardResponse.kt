/*
 * Pairs a reward type with its value, both kept as strings.
 */
package me.greenlight.platform.core.data.referral

data class ReferralsTierRewardResponse(val type: String,
                                       val value: String)
