/*
 * Edits a typed amount one character at a time and reparses the text after each change. Problems
 * come back as a failed Result instead of a thrown exception: text that won't parse, a value above
 * the limit, or more than two decimal places.
 */
package me.greenlight.common.view

import java.math.BigDecimal
import java.math.BigDecimal.ZERO

class AmountFormatter {
  fun addCharacter(amount: Amount, maxAmount: BigDecimal, character: Char): Result<Amount> {
    // A lone zero is replaced by a digit, so "0" then "5" gives "5", while "0" then "." gives
    // "0.".
    val newAmountRaw = if (amount.raw == "0" && character.isDigit()) {
      character.toString()
    } else {
      "${amount.raw}$character"
    }

    val newAmount: BigDecimal = try {
      BigDecimal(newAmountRaw)
    } catch (e: Exception) {
      return Result.failure(e)
    }

    if (newAmount > maxAmount) {
      return Result.failure(LimitReachedException(newAmount, maxAmount))
    }

    if (newAmount.scale() > MAX_SCALE) {
      return Result.failure(MaxScaleReachedException())
    }

    return Result.success(Amount(newAmountRaw, newAmount))
  }

  fun removeLast(amount: Amount): Result<Amount> {
    // A single non-zero character falls back to "0" rather than empty text; a lone "0" drops to
    // "", which fails to parse.
    if (amount.raw.length == 1 && amount.value != ZERO) {
      return Result.success(Amount.from(ZERO))
    }

    val newAmountRaw = amount.raw.dropLast(1)

    val newAmount: BigDecimal = try {
      BigDecimal(newAmountRaw)
    } catch (e: Exception) {
      return Result.failure(e)
    }

    return Result.success(Amount(newAmountRaw, newAmount))
  }

  data class LimitReachedException(
    val amount: BigDecimal,
    val limit: BigDecimal
  ) : Exception()

  class MaxScaleReachedException : Exception()

  companion object {
    private const val MAX_SCALE = 2
  }
}
