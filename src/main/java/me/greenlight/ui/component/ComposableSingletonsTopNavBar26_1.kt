/*
 * Stateless single-instance callback whose invoke has no effect when called.
 */
package me.greenlight.ui.component

internal object ComposableSingletonsTopNavBar26_1 : () -> Unit {
    override fun invoke() {}
}
