/*
 * Builds the light and dark colour sets from the raw palette and maps a background colour to the
 * colour drawn on it. Both builders forward their arguments positionally to GLUiColors and differ
 * only in defaults and the isLight flag. contentColorFor and assetColorFor compare the background
 * by value against palette entries in a fixed order and return Color.Unspecified when nothing
 * matches. The composable contentColorFor replaces Unspecified with the ambient content colour.
 * LocalColors supplies the light set to any composition with no theme above it.
 */
@file:JvmName("GLUiColorsKt")

package me.greenlight.ui.token

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import me.greenlight.ui.element.LocalContentColor

/**
 * The light colour set; every argument can be overridden.
 */
fun greenlightLightColors(
    primary: Color = teal100,
    primaryVariant: Color = teal75,
    secondary: Color = darkViolet150,
    tertiary: Color = violet100,
    screenSurface: Color = white100,
    primarySurface: Color = white100,
    secondarySurface: Color = grey10,
    negativeSurface: Color = red25,
    warningSurface: Color = yellow25,
    positiveSurface: Color = green25,
    accentSurface: Color = blue25,
    onPrimary: Color = black100,
    onPrimaryVariant: Color = black100,
    onSecondary: Color = white100,
    onTertiary: Color = white100,
    onScreenSurface: Color = black100,
    onScreenSurfaceSubdued: Color = grey75,
    onPrimarySurface: Color = black100,
    onPrimarySurfaceSubdued: Color = grey75,
    onSecondarySurface: Color = black100,
    onSecondarySurfaceSubdued: Color = grey75,
    onNegativeAsset: Color = red100,
    onWarningAsset: Color = yellow100,
    onPositiveAsset: Color = green100,
    onAccentAsset: Color = blue100,
    onSupplementarySurface: Color = white100,
    onSupplementarySurfaceSubdued: Color = grey25,
    line: Color = grey25,
    shadow: Color = black100,
): GLUiColors = GLUiColors(
    primary, primaryVariant, secondary, tertiary, screenSurface, primarySurface, secondarySurface,
    negativeSurface, warningSurface, positiveSurface, accentSurface, onPrimary, onPrimaryVariant,
    onSecondary, onTertiary, onScreenSurface, onScreenSurfaceSubdued, onPrimarySurface,
    onPrimarySurfaceSubdued, onSecondarySurface, onSecondarySurfaceSubdued, onNegativeAsset,
    onWarningAsset, onPositiveAsset, onAccentAsset, onSupplementarySurface,
    onSupplementarySurfaceSubdued, line, shadow, isLight = true
)

/**
 * The dark colour set; every argument can be overridden.
 */
fun greenlightDarkColors(
    primary: Color = teal75,
    primaryVariant: Color = teal100,
    secondary: Color = white100,
    tertiary: Color = violet75,
    screenSurface: Color = black100,
    primarySurface: Color = grey125,
    secondarySurface: Color = grey100,
    negativeSurface: Color = red100,
    warningSurface: Color = yellow100,
    positiveSurface: Color = green100,
    accentSurface: Color = blue100,
    onPrimary: Color = black100,
    onPrimaryVariant: Color = black100,
    onSecondary: Color = black100,
    onTertiary: Color = black100,
    onScreenSurface: Color = white100,
    onScreenSurfaceSubdued: Color = grey50,
    onPrimarySurface: Color = white100,
    onPrimarySurfaceSubdued: Color = grey50,
    onSecondarySurface: Color = white100,
    onSecondarySurfaceSubdued: Color = grey50,
    onNegativeAsset: Color = red25,
    onWarningAsset: Color = yellow25,
    onPositiveAsset: Color = green25,
    onAccentAsset: Color = blue25,
    onSupplementarySurface: Color = black100,
    onSupplementarySurfaceSubdued: Color = grey75,
    line: Color = grey100,
    shadow: Color = black100,
): GLUiColors = GLUiColors(
    primary, primaryVariant, secondary, tertiary, screenSurface, primarySurface, secondarySurface,
    negativeSurface, warningSurface, positiveSurface, accentSurface, onPrimary, onPrimaryVariant,
    onSecondary, onTertiary, onScreenSurface, onScreenSurfaceSubdued, onPrimarySurface,
    onPrimarySurfaceSubdued, onSecondarySurface, onSecondarySurfaceSubdued, onNegativeAsset,
    onWarningAsset, onPositiveAsset, onAccentAsset, onSupplementarySurface,
    onSupplementarySurfaceSubdued, line, shadow, isLight = false
)

/**
 * The colour for text and icons drawn on [backgroundColor] when it is one of the palette's
 * surfaces or fills; [Color.Unspecified] for any other colour.
 */
fun contentColorFor(colors: GLUiColors, backgroundColor: Color): Color = when (backgroundColor) {
    // Matching is by colour value, not by role, and the first branch that is equal wins.
    // Reordering the branches can change the result whenever two roles share a colour.
    colors.primary -> colors.onPrimary
    colors.primaryVariant -> colors.onPrimaryVariant
    colors.secondary -> colors.onSecondary
    colors.tertiary -> colors.onTertiary
    // In the light set, screenSurface and primarySurface are both white100, so a white background
    // always resolves here. Both give black100 by default, but overriding only onPrimarySurface
    // would not affect white backgrounds.
    colors.screenSurface -> colors.onScreenSurface
    colors.primarySurface -> colors.onPrimarySurface
    // The status surfaces (negative, warning, positive, accent) are not matched here and fall to
    // Unspecified. Their foreground comes from assetColorFor.
    colors.secondarySurface -> colors.onSecondarySurface
    else -> Color.Unspecified
}

/**
 * Like [contentColorFor] with the current theme's colours, falling back to the ambient content
 * colour when [backgroundColor] is not in the palette.
 */
@Composable
@ReadOnlyComposable
fun contentColorFor(backgroundColor: Color): Color =
    contentColorFor(GLUiTheme.colors, backgroundColor).takeOrElse { LocalContentColor.current }

/**
 * The colour for assets (icons, illustrations) on one of the status surfaces (negative, warning,
 * positive, accent); [Color.Unspecified] on any other colour.
 */
fun assetColorFor(colors: GLUiColors, backgroundColor: Color): Color = when (backgroundColor) {
    // In the light set a status surface is the pale step and its asset the strong one; the dark
    // set swaps them. A red25 surface in light yields red100, and a red100 surface in dark yields
    // red25.
    colors.negativeSurface -> colors.onNegativeAsset
    colors.warningSurface -> colors.onWarningAsset
    colors.positiveSurface -> colors.onPositiveAsset
    colors.accentSurface -> colors.onAccentAsset
    else -> Color.Unspecified
}

/**
 * Unlike the composable contentColorFor, no ambient fallback is applied: off the status surfaces
 * callers get Color.Unspecified and need their own default, e.g. through takeOrElse.
 */
@Composable
@ReadOnlyComposable
fun assetColorFor(backgroundColor: Color): Color = assetColorFor(GLUiTheme.colors, backgroundColor)

/**
 * The light colours are used when nothing is provided.
 */
val LocalColors = staticCompositionLocalOf { greenlightLightColors() }
