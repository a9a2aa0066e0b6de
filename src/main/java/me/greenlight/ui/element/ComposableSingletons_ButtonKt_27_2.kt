/*
 * Provides a shared empty onClick callback for preview button calls.
 */
package me.greenlight.ui.element

internal object ButtonPreviewNoOpClick2 {
    @JvmField
    val onClick: Function0<Unit> = {}
}
