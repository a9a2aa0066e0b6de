package com.banking.bankinglibrary.login

// PASSWORD TEXT FIELD COMPOSABLE
/**
 * Text field on value change event handler
 */
fun PasswordTextFieldOnValueChange1(): (String) -> Unit {
    // Ignores every string passed in, empty or not; nothing is kept.
    return { }
}
