/*
 * Carries one opacity setting for disabled buttons.
 */
package me.greenlight.partner.theming

import androidx.annotation.FloatRange

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
public data class GreenlightSDKAlpha(
    @FloatRange(from = 0.0, to = 1.0) val disabledButton: Float,
)
