/*
 * Groups optional button and card shape settings.
 */
package me.greenlight.partner.theming

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Neither field has a default, so omitting one means passing null explicitly.
 */
@ExcludeFromGeneratedCoverageReport
data class GreenlightSDKShapes(
    val button: GreenlightSDKButtonShapes?,
    val cards: GreenlightSDKCardShapes?,
)
