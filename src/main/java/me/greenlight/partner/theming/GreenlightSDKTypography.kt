/*
 * Holds a typography set: one required font family plus twelve optional text styles, each
 * defaulting to null so callers set only the slots they need.
 */
package me.greenlight.partner.theming

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * As a data class it compares by value and offers copy, so one style slot can be changed while the
 * others are kept.
 */
@ExcludeFromGeneratedCoverageReport
data class GreenlightSDKTypography(
    val fontFamily: GreenlightSDKFontFamily,
    val display1: GreenlightSDKTextStyle? = null,
    val display2: GreenlightSDKTextStyle? = null,
    val display3: GreenlightSDKTextStyle? = null,
    val title1: GreenlightSDKTextStyle? = null,
    val title2: GreenlightSDKTextStyle? = null,
    val title3: GreenlightSDKTextStyle? = null,
    val title4: GreenlightSDKTextStyle? = null,
    val title5: GreenlightSDKTextStyle? = null,
    val body1: GreenlightSDKTextStyle? = null,
    val body2: GreenlightSDKTextStyle? = null,
    val description: GreenlightSDKTextStyle? = null,
    val caption: GreenlightSDKTextStyle? = null,
)
