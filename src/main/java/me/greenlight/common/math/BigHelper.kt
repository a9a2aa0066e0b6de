package me.greenlight.common.math

import java.math.BigDecimal

/**
 * Null-safe helpers for money amounts held as [BigDecimal].
 */
object BigHelper {
    /**
     * The amount written in [text], ignoring anything but digits, the decimal point and a minus
     * sign (so "$1,234.50" gives 1234.50); null when no number is left.
     */
    fun safeAmount(text: String?): BigDecimal? =
        text?.filter { it.isDigit() || it == '.' || it == '-' }?.toBigDecimalOrNull()

    /**
     * True for null and for any zero, whatever its scale (0, 0.00).
     */
    fun nullOrZero(value: BigDecimal?): Boolean = value == null || value.signum() == 0

    /**
     * True only for a non-null amount above zero.
     */
    fun gtZero(value: BigDecimal?): Boolean = value != null && value.signum() > 0
}
