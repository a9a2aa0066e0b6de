package com.banking.bankinglibrary.login

/**
 * Empty callback for onValueChange parameter in BasicTextFieldUnderlined composable
 */
fun BasicTextFieldUnderlinedOnValueChange(): (String) -> Unit {
    // Every incoming string, empty or not, is dropped; nothing is stored or forwarded.
    return {}
}
