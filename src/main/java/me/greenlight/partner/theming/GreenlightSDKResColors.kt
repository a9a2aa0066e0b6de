/*
 * Holds a theme's color palette as Android color resource IDs, one Int per color role, and
 * implements GlSDKColors so it can be passed wherever that type is accepted. An ID is not a color
 * itself; it has to be resolved through Android resources to give an actual color.
 */
package me.greenlight.partner.theming

import androidx.annotation.ColorRes
import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

@ExcludeFromGeneratedCoverageReport
data class GreenlightSDKResColors(
    @ColorRes val primary: Int,
    @ColorRes val primaryVariant: Int,
    @ColorRes val secondary: Int,
    @ColorRes val tertiary: Int,
    @ColorRes val screenSurface: Int,
    @ColorRes val primarySurface: Int,
    @ColorRes val secondarySurface: Int,
    @ColorRes val negativeSurface: Int,
    @ColorRes val warningSurface: Int,
    @ColorRes val positiveSurface: Int,
    @ColorRes val accentSurface: Int,
    @ColorRes val onPrimary: Int,
    @ColorRes val onPrimaryVariant: Int,
    @ColorRes val onSecondary: Int,
    @ColorRes val onTertiary: Int,
    @ColorRes val onScreenSurface: Int,
    @ColorRes val onScreenSurfaceSubdued: Int,
    @ColorRes val onPrimarySurface: Int,
    @ColorRes val onPrimarySurfaceSubdued: Int,
    @ColorRes val onSecondarySurface: Int,
    @ColorRes val onSecondarySurfaceSubdued: Int,
    @ColorRes val onNegativeAsset: Int,
    @ColorRes val onWarningAsset: Int,
    @ColorRes val onPositiveAsset: Int,
    @ColorRes val onAccentAsset: Int,
    @ColorRes val onSupplementarySurface: Int,
    @ColorRes val onSupplementarySurfaceSubdued: Int,
    @ColorRes val line: Int,
    @ColorRes val shadow: Int,
) : GlSDKColors
