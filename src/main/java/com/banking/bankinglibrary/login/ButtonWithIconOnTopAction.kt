package com.banking.bankinglibrary.login

/**
 * Main button with icon on top - Callback
 */
fun ButtonWithIconOnTopAction(): () -> Unit {
    // No-op: invoking this callback changes no state and returns Unit.
    return { }
}
