/*
 * A zero-argument callback whose invocation performs no action whatsoever.
 */
package com.banking.bankinglibrary.login

private object UsernameNoOp : () -> Unit {
    override fun invoke() {}
}
