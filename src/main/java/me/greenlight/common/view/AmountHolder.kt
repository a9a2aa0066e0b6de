/*
 * Keeps the current amount in a StateFlow and applies keypad edits to it through AmountFormatter.
 * A method returns success only after the new value has been published. On failure the flow is
 * left unchanged and the formatter's exception is passed on, with a generic exception only if none
 * is present.
 */
package me.greenlight.common.view

import java.math.BigDecimal
import java.math.BigDecimal.ZERO

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AmountHolder(
  private val formatter: AmountFormatter,
  initialAmount: Amount
) {

  private val _amount: MutableStateFlow<Amount> = MutableStateFlow(value = initialAmount)
  val amount: StateFlow<Amount> = _amount

  fun addAmountDigit(digit: Int, maxAmount: BigDecimal): Result<Unit> {
    // digitToChar throws for values outside 0..9, so only single digits can be appended here.
    val newAmount = formatter.addCharacter(_amount.value, maxAmount, digit.digitToChar())
    if (newAmount.isFailure) {
      return Result.failure(newAmount.exceptionOrNull() ?: Exception("Couldn't add digit $digit to amount"))
    } else if (newAmount.isSuccess) {
      _amount.update { newAmount.getOrThrow() }
    }

    return Result.success(Unit)
  }

  fun addDecimalPoint(maxAmount: BigDecimal): Result<Unit> {
    val newAmount = formatter.addCharacter(_amount.value, maxAmount, '.')
    if (newAmount.isFailure) {
      return Result.failure(newAmount.exceptionOrNull() ?: Exception("Couldn't add decimal point to amount"))
    } else if (newAmount.isSuccess) {
      _amount.update { newAmount.getOrThrow() }
    }

    return Result.success(Unit)
  }

  fun clear(): Result<Unit> {
    // Never fails; the reset value has text "0", which the lone-zero rule in addCharacter replaces
    // on the next digit.
    _amount.update { Amount.from(ZERO) }
    return Result.success(Unit)
  }

  fun removeLast(): Result<Unit> {
    val newAmount = formatter.removeLast(_amount.value)
    if (newAmount.isFailure) {
      return Result.failure(
        newAmount.exceptionOrNull()
          ?: Exception("Couldn't remove last char from amount")
      )
    } else if (newAmount.isSuccess) {
      _amount.update { newAmount.getOrThrow() }
    }

    return Result.success(Unit)
  }

  fun set(amount: BigDecimal, maxAmount: BigDecimal): Result<Unit> {
    // Compares by value, so 10.00 against a limit of 10 passes; unlike addCharacter, the scale is
    // not checked here.
    if (amount > maxAmount) {
      return Result.failure(AmountFormatter.LimitReachedException(amount = amount, limit = maxAmount))
    }

    _amount.update { Amount.from(amount) }
    return Result.success(Unit)
  }
}
