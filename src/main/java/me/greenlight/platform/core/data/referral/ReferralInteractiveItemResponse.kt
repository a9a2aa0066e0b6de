/*
 * Pairs display text with an action string for an interactive referral item.
 */
package me.greenlight.platform.core.data.referral

internal data class ReferralInteractiveItemResponse(
    val text: String,
    val action: String,
)
