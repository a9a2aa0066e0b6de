/*
 * A text-change callback that ignores the given string and does nothing.
 */
package com.banking.bankinglibrary.login

private object UsernameChangeNoOp : (String) -> Unit {
    override fun invoke(s: String) {}
}
