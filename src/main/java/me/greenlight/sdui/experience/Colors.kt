/*
 * Maps a color token name from server-driven data to the matching color in the current GLUiTheme
 * palette, and returns a caller-supplied fallback for any name it does not know.
 */
package me.greenlight.sdui.experience

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import me.greenlight.ui.token.GLUiTheme

/**
 * Must run inside a composition because it reads GLUiTheme.colors. The lookup is an exact,
 * case-sensitive string match, so "Primary" or " primary" falls through to the fallback.
 */
@Composable
@Suppress("CyclomaticComplexMethod")
internal fun resolveGLUiColor(
    colorName: String,
    fallback: Color = Color.Unspecified
): Color {
    // Example: resolveGLUiColor("line") gives GLUiTheme.colors.line, while
    // resolveGLUiColor("brand") with no fallback gives Color.Unspecified, which Compose treats as
    // an unset color.
    return when (colorName) {
        "primary" -> GLUiTheme.colors.primary
        "primaryVariant" -> GLUiTheme.colors.primaryVariant
        "onPrimary" -> GLUiTheme.colors.onPrimary
        "onPrimaryVariant" -> GLUiTheme.colors.onPrimaryVariant
        "secondary" -> GLUiTheme.colors.secondary
        "onSecondary" -> GLUiTheme.colors.onSecondary
        "tertiary" -> GLUiTheme.colors.tertiary
        "onTertiary" -> GLUiTheme.colors.onTertiary

        "screenSurface" -> GLUiTheme.colors.screenSurface
        "onScreenSurface" -> GLUiTheme.colors.onScreenSurface
        "onScreenSurfaceSubdued" -> GLUiTheme.colors.onScreenSurfaceSubdued

        "primarySurface" -> GLUiTheme.colors.primarySurface
        "onPrimarySurface" -> GLUiTheme.colors.onPrimarySurface
        "onPrimarySurfaceSubdued" -> GLUiTheme.colors.onPrimarySurfaceSubdued

        "secondarySurface" -> GLUiTheme.colors.secondarySurface
        "onSecondarySurface" -> GLUiTheme.colors.onSecondarySurface
        "onSecondarySurfaceSubdued" -> GLUiTheme.colors.onSecondarySurfaceSubdued

        "onSupplementarySurface" -> GLUiTheme.colors.onSupplementarySurface
        "onSupplementarySurfaceSubdued" -> GLUiTheme.colors.onSupplementarySurfaceSubdued

        "accentSurface" -> GLUiTheme.colors.accentSurface
        "onAccentAsset" -> GLUiTheme.colors.onAccentAsset

        "positiveSurface" -> GLUiTheme.colors.positiveSurface
        "onPositiveAsset" -> GLUiTheme.colors.onPositiveAsset

        "negativeSurface" -> GLUiTheme.colors.negativeSurface
        "onNegativeAsset" -> GLUiTheme.colors.onNegativeAsset

        "warningSurface" -> GLUiTheme.colors.warningSurface
        "onWarningAsset" -> GLUiTheme.colors.onWarningAsset

        "shadow" -> GLUiTheme.colors.shadow
        "line" -> GLUiTheme.colors.line

        else -> fallback
    }
}
