package com.banking.bankinglibrary.login

/**
 * Action button row - Action for button 1
 */
fun LoginPageActionButtonRowAction1(): () -> Unit {
    // No-op for button 1: no state changes, no return value.
    return { }
}
