/*
 * Keeps one reusable do-nothing click handler for button previews.
 */
package me.greenlight.ui.element

internal object ButtonPreviewNoOpClick19 {
    @JvmField
    val onClick: Function0<Unit> = {}
}
