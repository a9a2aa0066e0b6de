/*
 * Holds one shared, do-nothing onClick lambda for button preview calls.
 */
package me.greenlight.ui.element

internal object ButtonPreviewNoOpClick1 {
    @JvmField
    val onClick: Function0<Unit> = {}
}
