package com.banking.bankinglibrary.utils

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/** Dollar amounts as text: "1234.5" formats to "$1,234.50", "$1,234.50" parses back to 1234.50. */
object CurrencyUtils {
    private fun format() = NumberFormat.getCurrencyInstance(Locale.US)

    @JvmStatic
    fun formatCurrency(amount: String): String = format().format(parseCurrency(amount))

    /** Symbols, commas and spaces are ignored; text without a number reads as zero. */
    @JvmStatic
    fun parseCurrency(amount: String): BigDecimal =
        amount.replace(Regex("[^0-9.\\-]"), "").toBigDecimalOrNull() ?: BigDecimal.ZERO
}
