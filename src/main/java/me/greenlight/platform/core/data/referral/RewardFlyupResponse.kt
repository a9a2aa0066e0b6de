/*
 * Flyup content: title, body, image URL, required primary and optional secondary CTA.
 */
package me.greenlight.platform.core.data.referral

data class RewardFlyupResponse(
    val title: String,
    val body: String,
    val imageUrl: String,
    val primaryCta: RewardCTAResponse,
    val secondaryCta: RewardCTAResponse?,
)
