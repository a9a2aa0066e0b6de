/*
 * Describes one shape as a corner radius plus an optional stroke width.
 */
package me.greenlight.partner.theming

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * A null strokeWidth is distinct from zero.
 */
@ExcludeFromGeneratedCoverageReport
data class GreenlightSDKShape(
    val cornerRadius: Int,
    val strokeWidth: Int?,
)
