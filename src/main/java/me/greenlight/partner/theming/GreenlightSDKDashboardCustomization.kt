package me.greenlight.partner.theming

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * A data class that defines available customizations to the SDK's 'default' dashboard.
 *
 * @property cardType The style of card to use
 * @property ssgIconsEnabled Determines whether the SSG icons should be shown.
 */
@Suppress("EqualsOrHashCode")
@ExcludeFromGeneratedCoverageReport(reason = "data")
data class GreenlightSDKDashboardCustomization(
    val cardType: CardType = CardType.Flat,
    var ssgIconsEnabled: Boolean = true,
)
