package com.banking.bankinglibrary.login

/**
 * Empty action
 *
 * @return Action to perform
 */
fun PasswordTextFieldAction2(): () -> Unit {
    // Returns a no-op; calling it changes no state at all.
    return { }
}
