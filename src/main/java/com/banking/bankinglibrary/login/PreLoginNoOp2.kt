/*
 * Another zero-argument callback whose invocation has no effect at all.
 */
package com.banking.bankinglibrary.login

private object PreLoginNoOp2 : () -> Unit {
    override fun invoke() {}
}
