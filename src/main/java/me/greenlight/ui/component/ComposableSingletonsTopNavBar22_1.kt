/*
 * Empty no-op used as the custom-image close bar's close action.
 */
package me.greenlight.ui.component

internal object ComposableSingletonsTopNavBar22_1 : () -> Unit {
    override fun invoke() {}
}
