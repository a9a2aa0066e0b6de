/*
 * Empty no-op used as the base back bar's back action.
 */
package me.greenlight.ui.component

internal object ComposableSingletonsTopNavBar23_1 : () -> Unit {
    override fun invoke() {}
}
