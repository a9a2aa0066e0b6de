/*
 * Defines a closed set of keypad keys: ten digits that carry their integer value, a decimal point
 * and a back key, each with its display text.
 */
package me.greenlight.movemoney.ui

sealed class Key(val displayValue: String) {

    sealed class Digit(val num: Int) : Key(num.toString()) {
        object Zero : Digit(0)
        object One : Digit(1)
        object Two : Digit(2)
        object Three : Digit(3)
        object Four : Digit(4)
        object Five : Digit(5)
        object Six : Digit(6)
        object Seven : Digit(7)
        object Eight : Digit(8)
        object Nine : Digit(9)
    }

    object DecimalPoint : Key(".")
    object Back : Key("back")
}
