/*
 * Holds one reusable empty onClick lambda for button preview calls.
 */
package me.greenlight.ui.element

internal object ButtonPreviewNoOpClick15 {
    @JvmField
    val onClick: Function0<Unit> = {}
}
