/*
 * Empty no-op used as the long-title avatar bar's back action.
 */
package me.greenlight.ui.component

internal object ComposableSingletonsTopNavBar2_1 : () -> Unit {
    override fun invoke() {}
}
