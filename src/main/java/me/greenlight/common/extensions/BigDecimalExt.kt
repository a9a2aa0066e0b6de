/*
 * Helpers for BigDecimal money values: percentages, zero and whole-number checks, scale changes
 * and US-style text. normalize builds a grouped string with two fraction digits, and
 * formatToUSCurrency adds a dollar sign and can drop a .00 ending.
 */
package me.greenlight.common.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

fun BigDecimal.calculatePercentageAmount(percentage: Int): BigDecimal {
    // Unscaled value with scale 2, so 15 becomes 0.15 and 200 times it gives 30.00.
    val percent = BigDecimal.valueOf(percentage.toLong(), 2)
    return this.multiply(percent)
}

fun BigDecimal.formatToPercentage(): String {
    return "$this%"
}

fun BigDecimal.formatToUSCurrency(shouldRemoveTenths: Boolean = false): String {
    val regex = "\\.[0-9]{2}".toRegex()
    val normalized = this.normalize()
    // With shouldRemoveTenths, "1,234.00" loses ".00" and becomes "$1,234"; "1,234.50" stays
    // "$1,234.50".
    return String.format(Locale.US, "$%s", normalized.takeUnless { shouldRemoveTenths && normalized.endsWith("00") }
        ?: regex.replace(normalized, ""))
}

fun BigDecimal?.isNullOrZero(): Boolean {
    return this == null || this.isZero()
}

fun BigDecimal.isNotZero(): Boolean = !this.isZero()
fun BigDecimal.isZero(): Boolean = this.compareTo(BigDecimal.ZERO) == 0

//Return true if the BigDecimal is an even dollar value
fun BigDecimal.isEvenDollar(): Boolean {
    return this.remainder(BigDecimal.ONE).compareTo(BigDecimal.ZERO) == 0
}

/**
 * Formats the value in US style with at least two fraction digits; longer scales are rounded half-up.
 */
fun BigDecimal?.normalize(): String {

    val dec = (this ?: BigDecimal.ZERO).let {

        // Scales of 0 or 1 widen to 2 exactly, so CEILING never rounds; 2.345 rounds half-up to
        // 2.35.
        when {
            it.scale() <= 1 -> {
                it.setScale(2, RoundingMode.CEILING)
            }
            it.scale() >= 3 -> {
                it.setScale(2, RoundingMode.HALF_UP)
            }
            else -> {
                it
            }
        }
    }

    NumberFormat.getInstance(Locale.US).apply {
        minimumFractionDigits = 2
    }.let {
        return it.format(dec)
    }
}

fun BigDecimal?.toNullSafe(): BigDecimal = this ?: BigDecimal.ZERO

fun BigDecimal.minimumScale(minimum: Int): BigDecimal {
    var amount = this
    // Raising the scale only adds zeros, so UNNECESSARY never throws here; a larger scale is kept
    // as is.
    amount = if (amount.scale() < minimum) amount.setScale(minimum, RoundingMode.UNNECESSARY)
    else amount
    return amount
}

fun BigDecimal.roundToCurrency(): BigDecimal = this.setScale(2, RoundingMode.HALF_DOWN)

/**
 * 5.00 counts as whole because stripTrailingZeros leaves scale 0; zero is special-cased.
 */
fun BigDecimal.isInt(): Boolean =
    signum() == 0 || scale() <= 0 || stripTrailingZeros().scale() <= 0
