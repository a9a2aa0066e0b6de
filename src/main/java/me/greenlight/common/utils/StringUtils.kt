package me.greenlight.common.utils

import java.text.NumberFormat

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport

/**
 * Helper class for String utils
 */
@ExcludeFromGeneratedCoverageReport
object StringUtils {
    const val BALANCE_FORMAT = "%.2f"
    const val DEFAULT_BALANCE = "$0.00"
    const val DEFAULT_BALANCE_WITHOUT_TENTHS = "$0"
    const val DOLLAR_BALANCE_FORMAT = "$%.2f"
    const val DEFAULT_PERCENTAGE = "0%"

    /**
     * Calculates the balance, adds a $, displays the comma separator, and rounds it to the hundredths decimal place
     *
     * @param units does not have a comma separator, and should have the "units" that are in the regular balance
     * @param nanos the sub-balance bits that represent the monetary value (10^-9). We only care about nanos to 10^2 for this.
     */
    fun calculateBalance(units: Int, nanos: Int): String {
        val stringBalance: String
        val calculatedBalance = units + (nanos / 10_000_000.0) / 100.0
        val defaultBalance = DEFAULT_BALANCE
        stringBalance = try {
            if (calculatedBalance >= 1_000) {
                val formattedBalance = formatBalance(calculatedBalance)
                val numberFormat = NumberFormat.getNumberInstance()
                numberFormat.minimumFractionDigits = 2
                "$" + numberFormat.format(formattedBalance.toDouble())
            } else formatBalance(calculatedBalance, DOLLAR_BALANCE_FORMAT)
        } catch (e: NumberFormatException) {
            defaultBalance
        }

        return stringBalance
    }

    fun formatBalance(
        balance: Double,
        format: String = BALANCE_FORMAT
    ): String {
        return String.format(null, format, balance)
    }

    fun getLastChars(
        input: String?,
        count: Int
    ): String? {
        return input?.takeLast(
            count.takeIf { it >= 0 } ?: 0
        )
    }

    fun stripInvalidPhoneChars(input: String?): String? {
        return input?.let { input ->
            StringBuilder()
                .apply {
                    input.indices.forEach { currentIndex ->
                        val currentChar = input[currentIndex]
                        if (currentChar.isDigit() ||
                            currentChar == '+' ||
                            currentChar == 'x'
                        ) {
                            append(currentChar)
                        }
                    }
                }
                .toString()
        }
    }

    fun stripNonNumber(input: String?): String? {
        return input?.let { input ->
            StringBuilder()
                .apply {
                    input.indices.forEach { currentIndex ->
                        val currentChar = input[currentIndex]
                        if (currentChar.isDigit()) {
                            append(currentChar)
                        }
                    }
                }
                .toString()
        }
    }

    fun equals(
        str1: String?,
        str2: String?,
        ignoreCase: Boolean = false
    ): Boolean {
        return if (str1 == null) str2 == null
        else str2 != null && str1.compareTo(str2, ignoreCase) == 0
    }

}
