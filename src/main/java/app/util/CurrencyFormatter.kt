package app.util

import com.banking.bankinglibrary.utils.CurrencyUtils

/**
 * Utility object for formatting currency and numeric values consistently.
 *
 * Provides utility functions for:
 * - Stripping currency symbols
 * - Parsing amounts to double
 * - Formatting currency strings
 * - Calculating percentages
 */
object CurrencyFormatter {

    fun stripCurrencySymbols(input: String): String = input
        .replace("$", "")
        .replace(",", "")
        .replace(".", "")

    fun parseAmount(input: String): Double = CurrencyUtils.parseCurrency(input).toString().toDouble()

    /**
     * Example: limit 500 and percent 20 give a threshold of 100. An available 100 counts as above.
     */
    fun isAboveThreshold(available: Double, limit: Double, percent: Double): Boolean =
        available >= (limit * (percent / 100))

    fun formatCurrency2(input: String): String {
        val stripped = stripCurrencySymbols(input)
        // This assumes two decimal digits. "$1,234.56" strips to 123456, then divides to 1234.56.
        val amount = stripped.trim().toBigDecimal().movePointLeft(2)
        return CurrencyUtils.formatCurrency(amount.toPlainString())
    }

    fun formatBitcoin(value: Double): String {
        return String.format("%.8f", value) + " BTC"
    }

    /**
     * Null and unparseable text both yield 0.0 instead of throwing.
     */
    fun parseDoubleOrZero(id: String?): Double {
        return try {
            id?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
    }

    fun formatCurrencyText(text: String): String {
        return CurrencyUtils.formatCurrency(text)
    }
}
