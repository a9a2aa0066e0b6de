package me.greenlight.partner.theming

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * A Set of each font resource from [GreenlightSDKFont.fontResource] for each corresponding weight
 */
@ExcludeFromGeneratedCoverageReport
data class GreenlightSDKFontFamily(
    val weight400: GreenlightSDKFont,
    val weight500: GreenlightSDKFont,
    val weight600: GreenlightSDKFont,
    val weight700: GreenlightSDKFont,
)
