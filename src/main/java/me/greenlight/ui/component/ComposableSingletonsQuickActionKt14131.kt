/*
 * A stateless singleton () -> Unit; invoking it does nothing.
 */
package me.greenlight.ui.component

internal object ComposableSingletonsQuickActionKt14131 : () -> Unit {
    override fun invoke() {
        return Unit
    }
}
