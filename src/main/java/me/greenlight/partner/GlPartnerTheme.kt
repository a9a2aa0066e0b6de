/*
 * Holds the partner-supplied theme as process-wide state that the rest of the SDK reads through
 * getters only. applyPartnerTheme copies each section of a GreenlightSDKTheme into the matching
 * property. Colors and customization change only when the incoming section is non-null.
 * Typography, shapes, spacing and alpha are overwritten even by null, so a later call without them
 * clears earlier values.
 */
package me.greenlight.partner

import me.greenlight.partner.theming.GlSDKColors
import me.greenlight.partner.theming.GreenlightSDKAlpha
import me.greenlight.partner.theming.GreenlightSDKColors
import me.greenlight.partner.theming.GreenlightSDKHiddenUiElements
import me.greenlight.partner.theming.GreenlightSDKShapes
import me.greenlight.partner.theming.GreenlightSDKSpacing
import me.greenlight.partner.theming.GreenlightSDKTheme
import me.greenlight.partner.theming.GreenlightSDKThemeCustomization
import me.greenlight.partner.theming.GreenlightSDKTypography
import me.greenlight.partner.theming.GreenlightSDKUiElement
import me.greenlight.partner.theming.allowUiElementToBeVisible
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
object GlPartnerTheme {

    var customization: GreenlightSDKThemeCustomization? = null
        private set

    var lightColors: GlSDKColors? = null
        private set

    var darkColors: GlSDKColors? = null
        private set

    var typography: GreenlightSDKTypography? = null
        private set

    var shapes: GreenlightSDKShapes? = null
        private set

    var spacing: GreenlightSDKSpacing? = null
        private set

    var alpha: GreenlightSDKAlpha? = null
        private set

    val keep = R.raw.keep

    /**
     * Customization is applied last so that the hidden-element rules can adjust whatever
     * customization is current at that point.
     */
    fun applyPartnerTheme(theme: GreenlightSDKTheme) {
        applyColors(theme.colors)
        applyTypography(theme.typography)
        applyShapes(theme.shapes)
        applySpacing(theme.spacing)
        applyAlpha(theme.alpha)
        applyCustomizations(theme.customization, theme.hiddenUiElements)
    }

    private fun applyCustomizations(
        newCustomization: GreenlightSDKThemeCustomization?,
        hiddenUiElements: GreenlightSDKHiddenUiElements?,
    ) {
        // A null customization keeps the previous one instead of clearing it.
        newCustomization?.let {
            customization = it
        }
        // Runs after the assignment above, so icon visibility from hiddenUiElements wins over any
        // value in the supplied customization. If none exists yet, a default instance is created
        // to carry the flag. A null dashboard skips the write through the safe call.
        hiddenUiElements?.let { elements ->
            if (customization == null) {
                customization = GreenlightSDKThemeCustomization()
            }
            customization?.dashboard?.ssgIconsEnabled = elements.allowUiElementToBeVisible(
                GreenlightSDKUiElement.Icons,
            )
        }
    }

    private fun applyColors(colors: GreenlightSDKColors?) {
        colors?.let {
            lightColors = it.light
            // Dark falls back to light, so a theme giving only a light palette uses it for both
            // modes.
            darkColors = it.dark ?: it.light
        }
    }

    /**
     * Unlike colors, a null argument here clears any earlier typography.
     */
    private fun applyTypography(newTypography: GreenlightSDKTypography?) {
        typography = newTypography
    }

    private fun applyShapes(newShapes: GreenlightSDKShapes?) {
        shapes = newShapes
    }

    private fun applySpacing(newSpacing: GreenlightSDKSpacing?) {
        spacing = newSpacing
    }

    private fun applyAlpha(newAlpha: GreenlightSDKAlpha?) {
        alpha = newAlpha
    }
}
