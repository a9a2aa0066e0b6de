/*
 * Converts theme colors in both directions between the UI token set GLUiColors and the partner SDK
 * color types. mapGlUiColorsToPartnerColors copies each color into a GreenlightSDKComposeColors
 * value, field for field, and needs no Compose context. mapPartnerColorsToGlUiColors goes the
 * other way and accepts either partner variant: a GreenlightSDKResColors holds resource ids that
 * are resolved through colorResource, while a GreenlightSDKComposeColors holds ready Color values
 * that pass through as they are. Because of that resolution the reverse mapping is composable and
 * can only run during composition. The two functions share no state, and a round trip drops the
 * light/dark flag, which the reverse mapping takes from its caller instead.
 */
package me.greenlight.partner.theming.mappings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import me.greenlight.partner.theming.GlSDKColors
import me.greenlight.partner.theming.GreenlightSDKComposeColors
import me.greenlight.partner.theming.GreenlightSDKResColors
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.ui.token.GLUiColors

/**
 * A field-for-field copy of all 29 colors, so it can be called outside composition. The result is
 * always the Compose-color variant, never the resource variant, and GLUiColors.isLight is not
 * carried over. A later mapPartnerColorsToGlUiColors call on this result must therefore be given
 * the dark flag again, or the light/dark state is lost. A color added to both types needs a line
 * in this call as well as in the reverse mapping.
 */
@ExcludeFromGeneratedCoverageReport
internal fun mapGlUiColorsToPartnerColors(glUiColors: GLUiColors) : GreenlightSDKComposeColors {

    // Named arguments tie each target field to the source field of the same name, so reordering
    // either constructor's parameters cannot swap two colors here.
    return GreenlightSDKComposeColors(
        primary = glUiColors.primary,
        primaryVariant = glUiColors.primaryVariant,
        secondary = glUiColors.secondary,
        tertiary = glUiColors.tertiary,
        screenSurface = glUiColors.screenSurface,
        primarySurface = glUiColors.primarySurface,
        secondarySurface = glUiColors.secondarySurface,
        negativeSurface = glUiColors.negativeSurface,
        warningSurface = glUiColors.warningSurface,
        positiveSurface = glUiColors.positiveSurface,
        accentSurface = glUiColors.accentSurface,
        onPrimary = glUiColors.onPrimary,
        onPrimaryVariant = glUiColors.onPrimaryVariant,
        onSecondary = glUiColors.onSecondary,
        onTertiary = glUiColors.onTertiary,
        onScreenSurface = glUiColors.onScreenSurface,
        onScreenSurfaceSubdued = glUiColors.onScreenSurfaceSubdued,
        onPrimarySurface = glUiColors.onPrimarySurface,
        onPrimarySurfaceSubdued = glUiColors.onPrimarySurfaceSubdued,
        onSecondarySurface = glUiColors.onSecondarySurface,
        onSecondarySurfaceSubdued = glUiColors.onSecondarySurfaceSubdued,
        onNegativeAsset = glUiColors.onNegativeAsset,
        onWarningAsset = glUiColors.onWarningAsset,
        onPositiveAsset = glUiColors.onPositiveAsset,
        onAccentAsset = glUiColors.onAccentAsset,
        onSupplementarySurface = glUiColors.onSupplementarySurface,
        onSupplementarySurfaceSubdued = glUiColors.onSupplementarySurfaceSubdued,
        line = glUiColors.line,
        shadow = glUiColors.shadow,
    )
}

/**
 * Composable because resource ids are turned into Color through colorResource, which reads the
 * current composition's Context and its theme. It can only be called from composition, and
 * resolved values follow normal Android resource lookup, for example a night-qualified color
 * resource when the device is in night mode. Precondition: glSkdColor must be a
 * GreenlightSDKResColors or a GreenlightSDKComposeColors. isDarkApplied is only inverted into
 * isLight: passing true gives isLight = false whichever colors were supplied, even if the resolved
 * palette itself is a light one.
 */
@ExcludeFromGeneratedCoverageReport
@Composable
internal fun mapPartnerColorsToGlUiColors(glSkdColor: GlSDKColors, isDarkApplied: Boolean) : GLUiColors {

    // The type is tested once, and every field picks its branch from this flag, so a single call
    // never mixes resolved resources with passed-through Colors. Any other GlSDKColors
    // implementation falls into the else branch, where the cast to GreenlightSDKComposeColors
    // throws ClassCastException on the first field, primary, before any GLUiColors is built.
    val isResColors = glSkdColor is GreenlightSDKResColors

    // Each field resolves a color resource id for the resource variant and copies the Compose
    // Color unchanged otherwise. isLight is taken only from the caller's flag and is never
    // derived from the colors themselves. A color added to GLUiColors needs a matching branch here
    // for both subtypes.
    return GLUiColors(
        primary = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).primary) else
            (glSkdColor as GreenlightSDKComposeColors).primary,
        primaryVariant = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).primaryVariant) else
            (glSkdColor as GreenlightSDKComposeColors).primaryVariant,
        secondary = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).secondary) else
            (glSkdColor as GreenlightSDKComposeColors).secondary,
        tertiary = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).tertiary) else
            (glSkdColor as GreenlightSDKComposeColors).tertiary,
        screenSurface = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).screenSurface) else
            (glSkdColor as GreenlightSDKComposeColors).screenSurface,
        primarySurface = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).primarySurface) else
            (glSkdColor as GreenlightSDKComposeColors).primarySurface,
        secondarySurface = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).secondarySurface) else
            (glSkdColor as GreenlightSDKComposeColors).secondarySurface,
        negativeSurface = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).negativeSurface) else
            (glSkdColor as GreenlightSDKComposeColors).negativeSurface,
        warningSurface = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).warningSurface) else
            (glSkdColor as GreenlightSDKComposeColors).warningSurface,
        positiveSurface = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).positiveSurface) else
            (glSkdColor as GreenlightSDKComposeColors).positiveSurface,
        accentSurface = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).accentSurface) else
            (glSkdColor as GreenlightSDKComposeColors).accentSurface,
        onPrimary = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onPrimary) else
            (glSkdColor as GreenlightSDKComposeColors).onPrimary,
        onPrimaryVariant = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onPrimaryVariant) else
            (glSkdColor as GreenlightSDKComposeColors).onPrimaryVariant,
        onSecondary = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onSecondary) else
            (glSkdColor as GreenlightSDKComposeColors).onSecondary,
        onTertiary = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onTertiary) else
            (glSkdColor as GreenlightSDKComposeColors).onTertiary,
        onScreenSurface = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onScreenSurface) else
            (glSkdColor as GreenlightSDKComposeColors).onScreenSurface,
        onScreenSurfaceSubdued = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onScreenSurfaceSubdued) else
            (glSkdColor as GreenlightSDKComposeColors).onScreenSurfaceSubdued,
        onPrimarySurface = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onPrimarySurface) else
            (glSkdColor as GreenlightSDKComposeColors).onPrimarySurface,
        onPrimarySurfaceSubdued = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onPrimarySurfaceSubdued) else
            (glSkdColor as GreenlightSDKComposeColors).onPrimarySurfaceSubdued,
        onSecondarySurface = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onSecondarySurface) else
            (glSkdColor as GreenlightSDKComposeColors).onSecondarySurface,
        onSecondarySurfaceSubdued = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onSecondarySurfaceSubdued) else
            (glSkdColor as GreenlightSDKComposeColors).onSecondarySurfaceSubdued,
        onNegativeAsset = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onNegativeAsset) else
            (glSkdColor as GreenlightSDKComposeColors).onNegativeAsset,
        onWarningAsset = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onWarningAsset) else
            (glSkdColor as GreenlightSDKComposeColors).onWarningAsset,
        onPositiveAsset = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onPositiveAsset) else
            (glSkdColor as GreenlightSDKComposeColors).onPositiveAsset,
        onAccentAsset = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onAccentAsset) else
            (glSkdColor as GreenlightSDKComposeColors).onAccentAsset,
        onSupplementarySurface = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onSupplementarySurface) else
            (glSkdColor as GreenlightSDKComposeColors).onSupplementarySurface,
        onSupplementarySurfaceSubdued = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).onSupplementarySurfaceSubdued) else
            (glSkdColor as GreenlightSDKComposeColors).onSupplementarySurfaceSubdued,
        line = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).line) else
            (glSkdColor as GreenlightSDKComposeColors).line,
        shadow = if (isResColors) colorResource((glSkdColor as GreenlightSDKResColors).shadow) else
            (glSkdColor as GreenlightSDKComposeColors).shadow,
        isLight = !isDarkApplied
    )
}
