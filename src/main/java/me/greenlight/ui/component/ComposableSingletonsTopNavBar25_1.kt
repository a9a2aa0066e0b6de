/*
 * Empty no-op used as the icon-button bar's close action.
 */
package me.greenlight.ui.component

internal object ComposableSingletonsTopNavBar25_1 : () -> Unit {
    override fun invoke() {}
}
