package me.greenlight.partner.theming

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Identifies a font resource to be used by the SDK's theme
 */
@ExcludeFromGeneratedCoverageReport
data class GreenlightSDKFont(
    val fontResource: Int,
)
