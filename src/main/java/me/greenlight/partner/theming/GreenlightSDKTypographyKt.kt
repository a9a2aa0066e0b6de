/*
 * Builds a default typography for a given font family by handing it to a mapping function; the
 * JvmName fixes the class name Java callers use.
 */
@file:JvmName("GreenlightSDKTypographyKt")

package me.greenlight.partner.theming

import me.greenlight.partner.theming.mappings.mapGLUiTypographyToGlPartnerTypography
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
fun defaultGreenlightSDKTypography(
    fontFamily: GreenlightSDKFontFamily,
): GreenlightSDKTypography =
    mapGLUiTypographyToGlPartnerTypography(fontFamily)
