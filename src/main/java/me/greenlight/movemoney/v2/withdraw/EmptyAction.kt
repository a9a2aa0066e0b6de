/*
 * Provides a zero-argument action that does nothing, for places that require a callback.
 */
package me.greenlight.movemoney.v2.withdraw

private object EmptyAction : () -> Unit {
    override fun invoke(): Unit {
    }
}
