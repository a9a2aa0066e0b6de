package com.banking.bankinglibrary.login

/**
 * Action button row - Action for button 2
 */
fun LoginPageActionButtonRowAction2(): () -> Unit {
    // No-op for button 2: no state changes, no return value.
    return { }
}
