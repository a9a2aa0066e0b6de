/*
 * A checked-change callback that ignores the new Boolean value entirely.
 */
package com.banking.bankinglibrary.login

private object SwitchRowNoOp : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
    }
}
