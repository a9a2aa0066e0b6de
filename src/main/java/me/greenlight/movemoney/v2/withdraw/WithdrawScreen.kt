package me.greenlight.movemoney.v2.withdraw

/**
 * The step of the withdraw flow that is on screen: picking the destination, entering the amount,
 * reviewing the withdrawal.
 */
enum class WithdrawScreen {
    DestinationSelection,
    Keypad,
    Review,
}
