/*
 * Closed set of keys: ten Digit singletons whose displayValue is their num as text (e.g. Seven
 * shows "7"), plus Back and DecimalPoint with fixed labels.
 */
package me.greenlight.ui.component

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

    object Back : Key("back")
    object DecimalPoint : Key(".")
}
