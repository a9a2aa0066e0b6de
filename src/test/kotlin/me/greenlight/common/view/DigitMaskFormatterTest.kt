/*
 * Checks that DigitMaskFormatter fills the mask's # slots with the input's digits, ending the
 * result after the last digit or, in fill mode, continuing with the template.
 */
package me.greenlight.common.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DigitMaskFormatterTest {
    private val mask = "(###) ###-####"
    private val template = "(   )    -    "

    @Test
    fun digitsFillTheMaskAndTheResultEndsAtTheLastDigit() {
        val formatter = DigitMaskFormatter(mask, template)
        assertEquals("(555) 123-4567", formatter.format("5551234567"))
        // The dash in the input is skipped, and the fourth digit ends the result at length 7,
        // which rememberedPosition then holds.
        assertEquals("(555) 1", formatter.format("555-1"))
        assertEquals(7, formatter.rememberedPosition)
    }

    @Test
    fun fillModeShowsTheTemplateAfterTheDigits() {
        val formatter = DigitMaskFormatter(mask, template, true)
        assertEquals("(55 )    -    ", formatter.format("55"))
        assertFalse(formatter.isCompleted("(55 )    -    "))
        assertTrue(formatter.isCompleted("(555) 123-4567"))
    }
}
