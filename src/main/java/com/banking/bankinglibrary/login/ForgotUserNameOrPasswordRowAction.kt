package com.banking.bankinglibrary.login

/**
 * Forgot username or password row - Callback
 */
fun ForgotUserNameOrPasswordRowAction(): () -> Unit {
    // Returns an empty action; calling it any number of times does nothing.
    return { }
}
