/*
 * Provides one reusable no-op onClick lambda for preview buttons.
 */
package me.greenlight.ui.element

internal object ButtonPreviewNoOpClick11 {
    @JvmField
    val onClick: Function0<Unit> = {}
}
