/*
 * Formats integers as prefixed identifiers, currency, percentages and ordinals.
 */
package me.greenlight.common.extensions

import java.util.Locale

fun Int.addUserPrefix() = "User::$this"

fun Int.addSpendingRulePrefix() = "SpendingRule::$this"

/**
 * %s prints the plain integer, so 5 gives '$5.00' with no grouping separators.
 */
fun Int.formatToUSCurrency(): String =
    String.format(Locale.getDefault(), "$%s.00", this)

fun Int.formatToNoDecimalUSCurrency(): String =
    String.format(Locale.getDefault(), "$%s", this)

fun Int.formatToPercentage(): String =
    "$this%"

fun Int.onDayOfTheMonth(): String =
    "On the ${toOrdinal()}"

val Int.Companion.ONE
    get() = 1

val Int.Companion.THREE
    get() = 3

val Int.Companion.TEN
    get() = 10

/**
 * 10 to 13 always take 'th'; otherwise the last digit decides, so 22 gives '22nd'.
 */
fun Int.toOrdinal(): String {
    return if ((10..13).contains(this)) toString() + "th" else when (this % 10) {
        1 -> toString() + "st"
        2 -> toString() + "nd"
        3 -> toString() + "rd"
        else -> "${toString()}th"
    }
}



/**
 * Remainder after division by 60, so 135 gives 15.
 */
fun Int.toSeconds(): Int {
    return this % 60
}
