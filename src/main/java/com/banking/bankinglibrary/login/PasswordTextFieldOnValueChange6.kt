package com.banking.bankinglibrary.login

/**
 * Text field on value change event handler
 */
fun PasswordTextFieldOnValueChange6(): (String) -> Unit {
    // Ignores every string passed in, empty or not; nothing is kept.
    return { }
}
