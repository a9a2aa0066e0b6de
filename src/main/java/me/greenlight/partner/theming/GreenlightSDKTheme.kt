/*
 * Groups optional theme sections, each defaulting to null so callers set only what they need. The
 * secondary constructor takes a required customization and passes null for hiddenUiElements.
 */
package me.greenlight.partner.theming

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * customization is the only var, and a data class's equals, hashCode and copy include it, so
 * changing it later changes the theme's equality.
 */
@ExcludeFromGeneratedCoverageReport("data")
public data class GreenlightSDKTheme(
    val colors: GreenlightSDKColors? = null,
    val typography: GreenlightSDKTypography? = null,
    val shapes: GreenlightSDKShapes? = null,
    val spacing: GreenlightSDKSpacing? = null,
    val alpha: GreenlightSDKAlpha? = null,
    val hiddenUiElements: GreenlightSDKHiddenUiElements? = null,
    var customization: GreenlightSDKThemeCustomization? = null,
) {
    /**
     * Keeps the older argument order without hiddenUiElements, and requires a non-null
     * customization.
     */
    public constructor(
        colors: GreenlightSDKColors? = null,
        typography: GreenlightSDKTypography? = null,
        shapes: GreenlightSDKShapes? = null,
        spacing: GreenlightSDKSpacing? = null,
        alpha: GreenlightSDKAlpha? = null,
        customization: GreenlightSDKThemeCustomization,
    ) : this(colors, typography, shapes, spacing, alpha, null, customization)
}
