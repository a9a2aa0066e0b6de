/*
 * Holds one no-op click function that button previews reuse.
 */
package me.greenlight.ui.element

internal object ButtonPreviewNoOpClick3 {
    @JvmField
    val onClick: Function0<Unit> = {}
}
