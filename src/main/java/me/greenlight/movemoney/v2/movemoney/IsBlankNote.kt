/*
 * Predicate that is true when a note is empty or only whitespace.
 */
package me.greenlight.movemoney.v2.movemoney

internal class IsBlankNote : Function1<String, Boolean> {
    public override fun invoke(it: String): Boolean = it.isBlank()
}
