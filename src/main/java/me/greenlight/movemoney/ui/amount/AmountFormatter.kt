/*
 * Edits an amount as typed text one character at a time, reparsing the text after each edit. It
 * returns a failure instead of a new Amount when the text no longer parses, exceeds the given
 * maximum or has more than two decimal places. Each result holds either a fresh Amount or the
 * reason for the failure, and the input Amount is never changed.
 */
package me.greenlight.movemoney.ui.amount

import java.math.BigDecimal

class AmountFormatter {
    fun addCharacter(
        amount: Amount,
        maxAmount: BigDecimal,
        character: Char,
    ): Result<Amount> {
        // A lone "0" is replaced by a digit, so "0" plus '7' gives "7". A '.' is appended instead,
        // giving "0.".
        var newAmount = if (character.isDigit() && amount.raw == "0") {
            character.toString()
        } else {
            amount.raw + character
        }

        val newAmountValue = try {
            BigDecimal(newAmount)
        } catch (throwable: Exception) {
            return Result.failure(throwable)
        }

        if (newAmountValue > maxAmount) {
            return Result.failure(LimitReachedException(newAmountValue, maxAmount))
        }

        // The limit is checked first, so "999.999" against a maximum of 100 reports
        // LimitReachedException rather than a scale failure.
        if (newAmountValue.scale() > MAX_SCALE) {
            return Result.failure(MaxScaleReachedException())
        }

        return Result.success(Amount(newAmount, newAmountValue))
    }

    fun removeLast(amount: Amount): Result<Amount> {
        /**
         * We need to have this behaviour:
         * - [startValue] 0.5, remove '5' --> valueAfter=0
         * - [startValue] 5,   remove '5' --> valueAfter=0
         * - [startValue] 0,   remove '0' --> exception, there is no digit to remove
         */
        if (amount.raw.length == 1 && amount.value != BigDecimal.ZERO) {
            return Result.success(Amount.from(BigDecimal.ZERO))
        }

        // For "0", dropping the only character leaves "", which BigDecimal rejects, so that case
        // returns the parse failure.
        val newAmount = amount.raw.dropLast(1)
        val newAmountValue = try {
            BigDecimal(newAmount)
        } catch (throwable: Exception) {
            return Result.failure(throwable)
        }
        return Result.success(Amount(newAmount, newAmountValue))
    }

    data class LimitReachedException(val amount: BigDecimal, val limit: BigDecimal) : Exception()

    class MaxScaleReachedException : Exception()

    companion object {
        private const val MAX_SCALE = 2
    }
}
