@file:JvmName("GreenlightSDKColorsKt")

package me.greenlight.partner.theming

import me.greenlight.partner.theming.mappings.mapGlUiColorsToPartnerColors
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.ui.token.greenlightLightColors

/**
 * The SDK's own light palette, which a partner's theme copies and overrides colour by colour.
 */
@ExcludeFromGeneratedCoverageReport
fun defaultGreenlightSDKLightColors(): GreenlightSDKComposeColors =
    mapGlUiColorsToPartnerColors(greenlightLightColors())
