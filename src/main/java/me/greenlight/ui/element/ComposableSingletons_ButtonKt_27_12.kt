/*
 * Holds a shared empty click callback for button preview composables.
 */
package me.greenlight.ui.element

internal object ButtonPreviewNoOpClick12 {
    @JvmField
    val onClick: Function0<Unit> = {}
}
