/*
 * Empty no-op used as the icon-button bar's button action.
 */
package me.greenlight.ui.component

internal object ComposableSingletonsTopNavBar25_2 : () -> Unit {
    override fun invoke() {}
}
