/*
 * Pairs each of six button styles with an optional shape.
 */
package me.greenlight.partner.theming

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
public data class GreenlightSDKButtonShapes(
    val primary: GreenlightSDKShape?,
    val secondary: GreenlightSDKShape?,
    val tertiary: GreenlightSDKShape?,
    val tertiaryNegative: GreenlightSDKShape?,
    val outlined: GreenlightSDKShape?,
    val text: GreenlightSDKShape?,
)
