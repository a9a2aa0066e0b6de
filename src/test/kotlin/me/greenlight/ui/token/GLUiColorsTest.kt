/*
 * Tests the colour lookups against the light palette. contentColorFor maps a palette surface to
 * its on-colour. assetColorFor answers only for status surfaces. updateColorsFrom copies a whole
 * palette.
 */
package me.greenlight.ui.token

import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test

class GLUiColorsTest {
    private val colors = greenlightLightColors()

    @Test
    fun contentColorIsTheOnColourOfAPaletteSurface() {
        assertEquals(colors.onPrimary, contentColorFor(colors, colors.primary))
        assertEquals(colors.onSecondarySurface, contentColorFor(colors, colors.secondarySurface))
        // A colour that is not a palette surface gives Color.Unspecified.
        assertEquals(Color.Unspecified, contentColorFor(colors, Color(0xFF123456)))
    }

    @Test
    fun assetColorIsGivenOnlyOnStatusSurfaces() {
        assertEquals(colors.onNegativeAsset, assetColorFor(colors, colors.negativeSurface))
        assertEquals(colors.onAccentAsset, assetColorFor(colors, colors.accentSurface))
        assertEquals(Color.Unspecified, assetColorFor(colors, colors.primarySurface))
    }

    @Test
    fun updateColorsFromCopiesEveryValueInPlace() {
        val target = greenlightLightColors()
        target.updateColorsFrom(greenlightDarkColors())
        // Comparing the string forms checks every value of the changed target at once against a
        // fresh dark palette.
        assertEquals(greenlightDarkColors().toString(), target.toString())
    }
}
