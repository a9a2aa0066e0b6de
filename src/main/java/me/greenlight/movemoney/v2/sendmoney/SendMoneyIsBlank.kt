/*
 * Predicate that returns true for empty or whitespace-only strings, for example "  ".
 */
package me.greenlight.movemoney.v2.sendmoney

private val SendMoneyIsBlank: (String) -> Boolean = { value: String -> value.isBlank() }
