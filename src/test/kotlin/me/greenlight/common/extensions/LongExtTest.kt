/*
 * Checks that convertToLocalDateTime reads a Long as epoch seconds in UTC, so the expected
 * wall-clock times hold whatever the machine's time zone.
 */
package me.greenlight.common.extensions

import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.LocalDateTime

class LongExtTest {
    @Test
    fun epochSecondsAreReadAsUtc() {
        assertEquals(LocalDateTime.of(1970, 1, 1, 0, 0), 0L.convertToLocalDateTime())
        assertEquals(LocalDateTime.of(2001, 9, 9, 1, 46, 40), 1_000_000_000L.convertToLocalDateTime())
    }
}
