/*
 * A private singleton usable wherever a () -> Unit is expected; invoking it does nothing.
 */
package me.greenlight.ui.component

private object GenericNoOp : () -> Unit {
    override fun invoke() = Unit
}
