/*
 * Keeps one shared no-op onClick lambda for button previews.
 */
package me.greenlight.ui.element

internal object ButtonPreviewNoOpClick7 {
    @JvmField
    val onClick: Function0<Unit> = {}
}
