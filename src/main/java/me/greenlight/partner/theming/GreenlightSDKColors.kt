/*
 * Holds a light color set and an optional dark one.
 */
package me.greenlight.partner.theming

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
public data class GreenlightSDKColors(
    val light: GlSDKColors,
    val dark: GlSDKColors? = null,
)
