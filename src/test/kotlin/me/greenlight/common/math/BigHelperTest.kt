/*
 * Checks BigHelper's parsing of amounts from text and its zero and positive tests on BigDecimal.
 */
package me.greenlight.common.math

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BigHelperTest {
    @Test
    fun anAmountIsReadFromTheDigitsOfTheText() {
        // The currency sign and grouping comma are dropped and the scale is kept. "$1,234.50"
        // becomes 1234.50 with two decimals, which matters because BigDecimal.equals compares
        // scale.
        assertEquals(BigDecimal("1234.50"), BigHelper.safeAmount("$1,234.50"))
        // Text without digits yields null rather than zero.
        assertNull(BigHelper.safeAmount("none"))
    }

    @Test
    fun zeroOfAnyScaleCountsAsZero() {
        // 0.00 has scale 2, so equals against BigDecimal.ZERO would be false. nullOrZero still
        // counts it as zero, and it counts null as zero too.
        assertTrue(BigHelper.nullOrZero(BigDecimal("0.00")))
        assertTrue(BigHelper.nullOrZero(null))
        assertFalse(BigHelper.gtZero(BigDecimal("0.00")))
        assertTrue(BigHelper.gtZero(BigDecimal("0.01")))
    }
}
