/*
 * Holds a theme palette of 29 colors plus an isLight flag, each kept in its own Compose snapshot
 * state, so composables that read a property are recomposed when that property changes. Outside
 * this module the values are read-only. New palettes come from the constructor or copy, which
 * builds an independent instance. updateColorsFrom writes another palette's values into an
 * existing instance, so code holding that instance sees the new colors without getting a new
 * reference. Any property added later has to be added to the constructor, copy, toString and
 * updateColorsFrom together.
 */
package me.greenlight.ui.token

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.Color

@Stable
class GLUiColors(
    primary: Color,
    primaryVariant: Color,
    secondary: Color,
    tertiary: Color,
    screenSurface: Color,
    primarySurface: Color,
    secondarySurface: Color,
    negativeSurface: Color,
    warningSurface: Color,
    positiveSurface: Color,
    accentSurface: Color,
    onPrimary: Color,
    onPrimaryVariant: Color,
    onSecondary: Color,
    onTertiary: Color,
    onScreenSurface: Color,
    onScreenSurfaceSubdued: Color,
    onPrimarySurface: Color,
    onPrimarySurfaceSubdued: Color,
    onSecondarySurface: Color,
    onSecondarySurfaceSubdued: Color,
    onNegativeAsset: Color,
    onWarningAsset: Color,
    onPositiveAsset: Color,
    onAccentAsset: Color,
    onSupplementarySurface: Color,
    onSupplementarySurfaceSubdued: Color,
    line: Color,
    shadow: Color,
    isLight: Boolean
) {
    /**
     * Each constructor parameter shares its property's name, and the initializer reads the
     * parameter. With structural equality, assigning a Color equal to the current one records no
     * change. For example, setting primary to the value it already holds makes no reader
     * recompose.
     */
    var primary: Color by mutableStateOf(primary, structuralEqualityPolicy())
        /**
         * Only code in this module can assign. Other callers get different colors through copy or
         * a fresh instance.
         */
        internal set

    var primaryVariant: Color by mutableStateOf(primaryVariant, structuralEqualityPolicy())
        internal set

    var secondary: Color by mutableStateOf(secondary, structuralEqualityPolicy())
        internal set

    var tertiary: Color by mutableStateOf(tertiary, structuralEqualityPolicy())
        internal set

    var screenSurface: Color by mutableStateOf(screenSurface, structuralEqualityPolicy())
        internal set

    var primarySurface: Color by mutableStateOf(primarySurface, structuralEqualityPolicy())
        internal set

    var secondarySurface: Color by mutableStateOf(secondarySurface, structuralEqualityPolicy())
        internal set

    var negativeSurface: Color by mutableStateOf(negativeSurface, structuralEqualityPolicy())
        internal set

    var warningSurface: Color by mutableStateOf(warningSurface, structuralEqualityPolicy())
        internal set

    var positiveSurface: Color by mutableStateOf(positiveSurface, structuralEqualityPolicy())
        internal set

    var accentSurface: Color by mutableStateOf(accentSurface, structuralEqualityPolicy())
        internal set

    var onPrimary: Color by mutableStateOf(onPrimary, structuralEqualityPolicy())
        internal set

    var onPrimaryVariant: Color by mutableStateOf(onPrimaryVariant, structuralEqualityPolicy())
        internal set

    var onSecondary: Color by mutableStateOf(onSecondary, structuralEqualityPolicy())
        internal set

    var onTertiary: Color by mutableStateOf(onTertiary, structuralEqualityPolicy())
        internal set

    var onScreenSurface: Color by mutableStateOf(onScreenSurface, structuralEqualityPolicy())
        internal set

    var onScreenSurfaceSubdued: Color by mutableStateOf(onScreenSurfaceSubdued, structuralEqualityPolicy())
        internal set

    var onPrimarySurface: Color by mutableStateOf(onPrimarySurface, structuralEqualityPolicy())
        internal set

    var onPrimarySurfaceSubdued: Color by mutableStateOf(onPrimarySurfaceSubdued, structuralEqualityPolicy())
        internal set

    var onSecondarySurface: Color by mutableStateOf(onSecondarySurface, structuralEqualityPolicy())
        internal set

    var onSecondarySurfaceSubdued: Color by mutableStateOf(onSecondarySurfaceSubdued, structuralEqualityPolicy())
        internal set

    var onNegativeAsset: Color by mutableStateOf(onNegativeAsset, structuralEqualityPolicy())
        internal set

    var onWarningAsset: Color by mutableStateOf(onWarningAsset, structuralEqualityPolicy())
        internal set

    var onPositiveAsset: Color by mutableStateOf(onPositiveAsset, structuralEqualityPolicy())
        internal set

    var onAccentAsset: Color by mutableStateOf(onAccentAsset, structuralEqualityPolicy())
        internal set

    var onSupplementarySurface: Color by mutableStateOf(onSupplementarySurface, structuralEqualityPolicy())
        internal set

    var onSupplementarySurfaceSubdued: Color by mutableStateOf(onSupplementarySurfaceSubdued, structuralEqualityPolicy())
        internal set

    var line: Color by mutableStateOf(line, structuralEqualityPolicy())
        internal set

    var shadow: Color by mutableStateOf(shadow, structuralEqualityPolicy())
        internal set

    /**
     * isLight is snapshot state like the colors, so a change between light and dark recomposes
     * only the code that reads it.
     */
    var isLight: Boolean by mutableStateOf(isLight, structuralEqualityPolicy())
        internal set

    /**
     * Each default reads the current property value when copy is called. copy(primary = x)
     * therefore keeps the other 29 values and replaces one. The result has its own state holders,
     * so later updates to either instance do not affect the other. Because every default is read,
     * calling copy during composition subscribes the caller to all 30 properties.
     */
    fun copy(
        primary: Color = this.primary,
        primaryVariant: Color = this.primaryVariant,
        secondary: Color = this.secondary,
        tertiary: Color = this.tertiary,
        screenSurface: Color = this.screenSurface,
        primarySurface: Color = this.primarySurface,
        secondarySurface: Color = this.secondarySurface,
        negativeSurface: Color = this.negativeSurface,
        warningSurface: Color = this.warningSurface,
        positiveSurface: Color = this.positiveSurface,
        accentSurface: Color = this.accentSurface,
        onPrimary: Color = this.onPrimary,
        onPrimaryVariant: Color = this.onPrimaryVariant,
        onSecondary: Color = this.onSecondary,
        onTertiary: Color = this.onTertiary,
        onScreenSurface: Color = this.onScreenSurface,
        onScreenSurfaceSubdued: Color = this.onScreenSurfaceSubdued,
        onPrimarySurface: Color = this.onPrimarySurface,
        onPrimarySurfaceSubdued: Color = this.onPrimarySurfaceSubdued,
        onSecondarySurface: Color = this.onSecondarySurface,
        onSecondarySurfaceSubdued: Color = this.onSecondarySurfaceSubdued,
        onNegativeAsset: Color = this.onNegativeAsset,
        onWarningAsset: Color = this.onWarningAsset,
        onPositiveAsset: Color = this.onPositiveAsset,
        onAccentAsset: Color = this.onAccentAsset,
        onSupplementarySurface: Color = this.onSupplementarySurface,
        onSupplementarySurfaceSubdued: Color = this.onSupplementarySurfaceSubdued,
        line: Color = this.line,
        shadow: Color = this.shadow,
        isLight: Boolean = this.isLight
    ) = GLUiColors(
        primary,
        primaryVariant,
        secondary,
        tertiary,
        screenSurface,
        primarySurface,
        secondarySurface,
        negativeSurface,
        warningSurface,
        positiveSurface,
        accentSurface,
        onPrimary,
        onPrimaryVariant,
        onSecondary,
        onTertiary,
        onScreenSurface,
        onScreenSurfaceSubdued,
        onPrimarySurface,
        onPrimarySurfaceSubdued,
        onSecondarySurface,
        onSecondarySurfaceSubdued,
        onNegativeAsset,
        onWarningAsset,
        onPositiveAsset,
        onAccentAsset,
        onSupplementarySurface,
        onSupplementarySurfaceSubdued,
        line,
        shadow,
        isLight
    )

    /**
     * Lists all 30 values in declaration order under the label given below. It reads every
     * property, so calling it during composition subscribes to each of them.
     */
    override fun toString(): String {
        return "GreenlightColors(" +
            "primary=$primary, " +
            "primaryVariant=$primaryVariant, " +
            "secondary=$secondary, " +
            "tertiary=$tertiary, " +
            "screenSurface=$screenSurface, " +
            "primarySurface=$primarySurface, " +
            "secondarySurface=$secondarySurface, " +
            "negativeSurface=$negativeSurface, " +
            "warningSurface=$warningSurface, " +
            "positiveSurface=$positiveSurface, " +
            "accentSurface=$accentSurface, " +
            "onPrimary=$onPrimary, " +
            "onPrimaryVariant=$onPrimaryVariant, " +
            "onSecondary=$onSecondary, " +
            "onTertiary=$onTertiary, " +
            "onScreenSurface=$onScreenSurface, " +
            "onScreenSurfaceSubdued=$onScreenSurfaceSubdued, " +
            "onPrimarySurface=$onPrimarySurface, " +
            "onPrimarySurfaceSubdued=$onPrimarySurfaceSubdued, " +
            "onSecondarySurface=$onSecondarySurface, " +
            "onSecondarySurfaceSubdued=$onSecondarySurfaceSubdued, " +
            "onNegativeAsset=$onNegativeAsset, " +
            "onWarningAsset=$onWarningAsset, " +
            "onPositiveAsset=$onPositiveAsset, " +
            "onAccentAsset=$onAccentAsset, " +
            "onSupplementarySurface=$onSupplementarySurface, " +
            "onSupplementarySurfaceSubdued=$onSupplementarySurfaceSubdued, " +
            "line=$line, " +
            "shadow=$shadow, " +
            "isLight=$isLight" +
            ")"
    }

    /**
     * Writes the values into this instance rather than swapping the object, so every holder of
     * this reference stays in sync. Under the structural equality policy, only properties whose
     * value actually differs notify their readers. For example, if other differs only in primary,
     * only readers of primary recompose. Passing this instance itself changes nothing.
     */
    internal fun updateColorsFrom(other: GLUiColors) {
        // The assignments follow the declaration order, which makes a missing property easy to
        // spot when the lists are compared.
        primary = other.primary
        primaryVariant = other.primaryVariant
        secondary = other.secondary
        tertiary = other.tertiary
        screenSurface = other.screenSurface
        primarySurface = other.primarySurface
        secondarySurface = other.secondarySurface
        negativeSurface = other.negativeSurface
        warningSurface = other.warningSurface
        positiveSurface = other.positiveSurface
        accentSurface = other.accentSurface
        // The on- colors are copied like the surfaces, so matching pairs change in the same call.
        onPrimary = other.onPrimary
        onPrimaryVariant = other.onPrimaryVariant
        onSecondary = other.onSecondary
        onTertiary = other.onTertiary
        onScreenSurface = other.onScreenSurface
        onScreenSurfaceSubdued = other.onScreenSurfaceSubdued
        onPrimarySurface = other.onPrimarySurface
        onPrimarySurfaceSubdued = other.onPrimarySurfaceSubdued
        onSecondarySurface = other.onSecondarySurface
        onSecondarySurfaceSubdued = other.onSecondarySurfaceSubdued
        onNegativeAsset = other.onNegativeAsset
        onWarningAsset = other.onWarningAsset
        onPositiveAsset = other.onPositiveAsset
        onAccentAsset = other.onAccentAsset
        onSupplementarySurface = other.onSupplementarySurface
        onSupplementarySurfaceSubdued = other.onSupplementarySurfaceSubdued
        line = other.line
        shadow = other.shadow
        // isLight is copied last, along with the colors, so a light-to-dark switch uses the same
        // path as a color change.
        isLight = other.isLight
    }
}
