/*
 * Empty no-op used as the "Settings" button's click action.
 */
package me.greenlight.ui.component

internal object ComposableSingletonsTopNavBar24_2 : () -> Unit {
    override fun invoke() {}
}
