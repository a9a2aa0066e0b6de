/*
 * Empty no-op used as the icon close bar's close action.
 */
package me.greenlight.ui.component

internal object ComposableSingletonsTopNavBar19_1 : () -> Unit {
    override fun invoke() {}
}
