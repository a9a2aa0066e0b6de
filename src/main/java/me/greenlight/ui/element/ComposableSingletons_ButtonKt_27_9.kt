/*
 * Holds one do-nothing onClick function for button preview calls.
 */
package me.greenlight.ui.element

internal object ButtonPreviewNoOpClick9 {
    @JvmField
    val onClick: Function0<Unit> = {}
}
