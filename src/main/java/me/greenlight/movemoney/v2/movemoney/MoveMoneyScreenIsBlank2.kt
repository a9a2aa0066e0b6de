/*
 * Stateless predicate reporting whether a string is empty or whitespace-only.
 */
package me.greenlight.movemoney.v2.movemoney

private data object MoveMoneyScreenIsBlank2 : Function1<String, Boolean> {
    override fun invoke(p1: String) = p1.isBlank()
}
