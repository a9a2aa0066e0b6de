/*
 * Predicate that is true for empty or whitespace-only strings, using isBlank.
 */
package me.greenlight.movemoney.v2.movemoney

private data object MoveMoneyScreenIsBlank1 : Function1<String, Boolean> {
    override fun invoke(p1: String) = p1.isBlank()
}
