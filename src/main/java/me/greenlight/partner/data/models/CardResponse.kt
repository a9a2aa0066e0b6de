/*
 * Pairs a card's last four digits with its CardStatus.
 */
package me.greenlight.partner.data.models

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
data class CardResponse(
    val lastFour: String,
    val status: CardStatus,
)
