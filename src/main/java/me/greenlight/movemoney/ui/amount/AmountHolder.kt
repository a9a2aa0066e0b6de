/*
 * Keeps the current amount in a StateFlow for observers to collect and routes each key press
 * through AmountFormatter. Every edit reads the current value and asks the formatter for a
 * replacement. It then either stores the replacement and returns success, or leaves the state
 * untouched and returns the formatter's failure.
 */
package me.greenlight.movemoney.ui.amount

import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AmountHolder(
    private val formatter: AmountFormatter,
    initialAmount: Amount,
) {
    private val _amount = MutableStateFlow(initialAmount)
    val amount: StateFlow<Amount> = _amount

    /**
     * digitToChar accepts only 0 to 9; any other Int throws instead of returning a failure.
     */
    fun addAmountDigit(digit: Int, maxAmount: BigDecimal): Result<Unit> {
        val oldValue = _amount.value
        val newValue = formatter.addCharacter(oldValue, maxAmount, digit.digitToChar())

        with(newValue) {
            when {
                isFailure -> return Result.failure(
                    exceptionOrNull() ?: Exception("Couldn't add digit $digit to amount")
                )
                // getOrThrow cannot throw here because this branch runs only on success.
                isSuccess -> _amount.update { getOrThrow() }
            }
        }
        return Result.success(Unit)
    }

    fun addDecimalPoint(maxAmount: BigDecimal): Result<Unit> {
        val oldValue = _amount.value
        val newValue = formatter.addCharacter(oldValue, maxAmount, '.')

        with(newValue) {
            when {
                isFailure -> return Result.failure(
                    exceptionOrNull() ?: Exception("Couldn't add decimal point to amount")
                )
                isSuccess -> _amount.update { getOrThrow() }
            }
        }
        return Result.success(Unit)
    }

    fun clear(): Result<Unit> {
        // Clearing bypasses the formatter, so no limit applies and it always succeeds, leaving the
        // raw text "0".
        _amount.update { Amount.from(BigDecimal.ZERO) }
        return Result.success(Unit)
    }

    fun removeLast(): Result<Unit> {
        val oldValue = _amount.value
        val newValue = formatter.removeLast(oldValue)

        with(newValue) {
            when {
                isFailure -> return Result.failure(
                    exceptionOrNull() ?: Exception("Couldn't remove last char from amount")
                )
                isSuccess -> _amount.update { getOrThrow() }
            }
        }
        return Result.success(Unit)
    }
}
