/*
 * Empty no-op used as the avatar close bar's close action.
 */
package me.greenlight.ui.component

internal object ComposableSingletonsTopNavBar18_1 : () -> Unit {
    override fun invoke() {}
}
