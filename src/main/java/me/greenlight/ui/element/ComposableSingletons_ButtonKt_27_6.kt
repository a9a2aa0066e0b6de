/*
 * Holds a reusable empty click callback for preview button calls.
 */
package me.greenlight.ui.element

internal object ButtonPreviewNoOpClick6 {
    @JvmField
    val onClick: Function0<Unit> = {}
}
