package com.banking.bankinglibrary.login

/**
 * Modal buttons - Action
 */
fun ButtonRowAction(): () -> Unit {
    // No-op: calling it has no side effects and returns Unit.
    return { }
}
