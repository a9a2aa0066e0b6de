package me.greenlight.partner.theming

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * A data class representing text style with font size and line height.
 * @property fontSize The size of the font.
 * @property lineHeight The height between lines of text.
 */
@ExcludeFromGeneratedCoverageReport
public data class GreenlightSDKTextStyle(val fontSize: Float, val lineHeight: Float)
