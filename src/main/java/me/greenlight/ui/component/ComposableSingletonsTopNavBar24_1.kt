/*
 * Empty no-op used as the button close bar's close action.
 */
package me.greenlight.ui.component

internal object ComposableSingletonsTopNavBar24_1 : () -> Unit {
    override fun invoke() {}
}
