/*
 * Pairs each CardType value with an optional shape, one field per enum constant.
 */
package me.greenlight.partner.theming

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
public data class GreenlightSDKCardShapes(
    val elevated: GreenlightSDKShape?,
    val flat: GreenlightSDKShape?,
    val secondary: GreenlightSDKShape?,
    val outlined: GreenlightSDKShape?,
    val accent: GreenlightSDKShape?,
    val warning: GreenlightSDKShape?,
    val negative: GreenlightSDKShape?,
    val positive: GreenlightSDKShape?,
)
