/*
 * Holds one complete theme palette for Compose as 29 required Color values, one per role listed in
 * the class documentation, and exposes it through GlSDKColors. Instances are immutable, so a
 * palette changes only by building a new one, for example with the data class copy method. The
 * explicit equals and hashCode replace the ones a data class would generate. Both read exactly the
 * same 29 properties, so a property added to the constructor is ignored by equality and hashing
 * unless it is also added to both methods.
 */
package me.greenlight.partner.theming

import androidx.compose.ui.graphics.Color

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Colors class in charge for implementing a generic way of theming in the app.
 * When creating these colors we recommend using a design system that describes a logic way to
 * understand the purpose of the colors.
 *
 *
 * @property primary Colour used for primary elements
 * @property primaryVariant Colour used for variants of the primary elements
 * @property secondary Colour used for secondary elements
 * @property tertiary Colour used for tertiary elements
 * @property screenSurface Colour used for screen elements like background
 * @property primarySurface Colour used for primary elements like Primary Cards
 * @property secondarySurface Colour used for secondary elements like Secondary Cards
 * @property negativeSurface Colour used for negative elements like Negative Cards
 * @property warningSurface Colour used for warning elements like Warning Cards
 * @property positiveSurface Colour used for positive elements like Positive Cards
 * @property accentSurface Colour used for accent elements like Highlight Cards
 * @property onPrimary Colour used for typography inside the primary section
 * @property onPrimaryVariant Colour used for typography inside the primaryVariant section
 * @property onSecondary Colour used for typography inside the secondary section
 * @property onTertiary Colour used for typography inside the tertiary section
 * @property onScreenSurface Colour used for typography inside the screenSurface section
 * @property onScreenSurfaceSubdued Colour used for subdued typography inside the screenSurface section
 * @property onPrimarySurface Colour used for typography inside the primarySurface section
 * @property onPrimarySurfaceSubdued Colour used for subdued typography inside the primarySurface section
 * @property onSecondarySurface Colour used for typography inside the secondarySurface section
 * @property onSecondarySurfaceSubdued Colour used for subdued typography inside the secondarySurface section
 * @property onNegativeAsset Colour used for typography inside the negative section
 * @property onWarningAsset Colour used for typography inside the warning section
 * @property onPositiveAsset Colour used for typography inside the positive section
 * @property onAccentAsset Colour used for typography inside the accent section
 * @property onSupplementarySurface Colour used for typography inside the supplementarySurface section
 * @property onSupplementarySurfaceSubdued Colour used for subdued typography inside the supplementarySurface section
 * @property line Colour used for line elements like a divider
 * @property shadow Colour elements used for shadow elements
 */
@Suppress("MagicNumber")
@ExcludeFromGeneratedCoverageReport
data class GreenlightSDKComposeColors(
    val primary: Color,
    val primaryVariant: Color,
    val secondary: Color,
    val tertiary: Color,
    val screenSurface: Color,
    val primarySurface: Color,
    val secondarySurface: Color,
    val negativeSurface: Color,
    val warningSurface: Color,
    val positiveSurface: Color,
    val accentSurface: Color,
    val onPrimary: Color,
    val onPrimaryVariant: Color,
    val onSecondary: Color,
    val onTertiary: Color,
    val onScreenSurface: Color,
    val onScreenSurfaceSubdued: Color,
    val onPrimarySurface: Color,
    val onPrimarySurfaceSubdued: Color,
    val onSecondarySurface: Color,
    val onSecondarySurfaceSubdued: Color,
    val onNegativeAsset: Color,
    val onWarningAsset: Color,
    val onPositiveAsset: Color,
    val onAccentAsset: Color,
    val onSupplementarySurface: Color,
    val onSupplementarySurfaceSubdued: Color,
    val line: Color,
    val shadow: Color,
) : GlSDKColors {

    /**
     * Equals override comparing every color attribute
     */
    override fun equals(other: Any?): Boolean {
        // A reference to the same instance is equal to itself, so this returns true at once
        // without comparing the 29 colors.
        if (this === other) return true
        // The is-check also rejects null, so equals(null) returns false. Because a data class is
        // final, passing this check means other has exactly this class and all of the same
        // properties.
        if (other !is GreenlightSDKComposeColors) return false

        // Each check compares the two Color values, and the first mismatch returns false. The
        // order of the checks only decides how soon a difference is found, not the result, so two
        // palettes that differ only in shadow run every check before failing.
        if (primary != other.primary) return false
        if (primaryVariant != other.primaryVariant) return false
        if (secondary != other.secondary) return false
        if (tertiary != other.tertiary) return false
        if (screenSurface != other.screenSurface) return false
        if (primarySurface != other.primarySurface) return false
        if (secondarySurface != other.secondarySurface) return false
        if (negativeSurface != other.negativeSurface) return false
        if (warningSurface != other.warningSurface) return false
        if (positiveSurface != other.positiveSurface) return false
        if (accentSurface != other.accentSurface) return false
        if (onPrimary != other.onPrimary) return false
        if (onPrimaryVariant != other.onPrimaryVariant) return false
        if (onSecondary != other.onSecondary) return false
        if (onTertiary != other.onTertiary) return false
        if (onScreenSurface != other.onScreenSurface) return false
        if (onScreenSurfaceSubdued != other.onScreenSurfaceSubdued) return false
        if (onPrimarySurface != other.onPrimarySurface) return false
        if (onPrimarySurfaceSubdued != other.onPrimarySurfaceSubdued) return false
        if (onSecondarySurface != other.onSecondarySurface) return false
        if (onSecondarySurfaceSubdued != other.onSecondarySurfaceSubdued) return false
        if (onNegativeAsset != other.onNegativeAsset) return false
        if (onWarningAsset != other.onWarningAsset) return false
        if (onPositiveAsset != other.onPositiveAsset) return false
        if (onAccentAsset != other.onAccentAsset) return false
        if (onSupplementarySurface != other.onSupplementarySurface) return false
        if (onSupplementarySurfaceSubdued != other.onSupplementarySurfaceSubdued) return false
        if (line != other.line) return false
        // This is the last of the 29 properties. Any new color must get a check here and a
        // matching step in hashCode, or two palettes that differ only in that color would compare
        // equal.
        if (shadow != other.shadow) return false

        // The result is true only when every one of the 29 colors matched, so the result depends
        // on the values and not on the object's identity.
        return true
    }

    /**
     * Hashcode override combining the hash of every color attribute
     */
    override fun hashCode(): Int {
        // The hash starts from primary's hash, and each later step folds in one more property in
        // the same order that equals checks them.
        var result = primary.hashCode()
        // Each step multiplies the running result by 31 before adding the next hash, so the
        // position of a color affects the result. With only two colors whose hashes are a and b,
        // the result is 31a + b, while swapping them gives 31b + a, which differs unless a equals
        // b. The Int arithmetic wraps silently on overflow, and that is harmless for a hash.
        result = 31 * result + primaryVariant.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + tertiary.hashCode()
        result = 31 * result + screenSurface.hashCode()
        result = 31 * result + primarySurface.hashCode()
        result = 31 * result + secondarySurface.hashCode()
        result = 31 * result + negativeSurface.hashCode()
        result = 31 * result + warningSurface.hashCode()
        result = 31 * result + positiveSurface.hashCode()
        result = 31 * result + accentSurface.hashCode()
        result = 31 * result + onPrimary.hashCode()
        result = 31 * result + onPrimaryVariant.hashCode()
        result = 31 * result + onSecondary.hashCode()
        result = 31 * result + onTertiary.hashCode()
        result = 31 * result + onScreenSurface.hashCode()
        result = 31 * result + onScreenSurfaceSubdued.hashCode()
        result = 31 * result + onPrimarySurface.hashCode()
        result = 31 * result + onPrimarySurfaceSubdued.hashCode()
        result = 31 * result + onSecondarySurface.hashCode()
        result = 31 * result + onSecondarySurfaceSubdued.hashCode()
        result = 31 * result + onNegativeAsset.hashCode()
        result = 31 * result + onWarningAsset.hashCode()
        result = 31 * result + onPositiveAsset.hashCode()
        result = 31 * result + onAccentAsset.hashCode()
        result = 31 * result + onSupplementarySurface.hashCode()
        result = 31 * result + onSupplementarySurfaceSubdued.hashCode()
        result = 31 * result + line.hashCode()
        // This must stay in step with equals: every property compared there is hashed here, so
        // equal palettes always produce equal hashes when used as map keys or set members.
        result = 31 * result + shadow.hashCode()
        // Two different palettes can still share a hash, so code that looks palettes up must rely
        // on equals to make the final decision.
        return result
    }
}
