/*
 * Serializable outcome of a money move: Success and Info carry the amount, source, destination and
 * a message, while Cancelled carries nothing.
 */
package me.greenlight.movemoney.v2

import java.io.Serializable
import java.math.BigDecimal

sealed class MoveMoneyResult : Serializable {
    data class Success(
        val amount: BigDecimal,
        val from: String,
        val to: String,
        val message: String,
    ) : MoveMoneyResult()
    data class Info(
        val amount: BigDecimal,
        val from: String,
        val to: String,
        val message: String
    ) : MoveMoneyResult()
    object Cancelled : MoveMoneyResult()
}
