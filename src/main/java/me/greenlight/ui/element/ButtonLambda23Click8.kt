/*
 * No-op click handler for ButtonLambda23's TertiaryNegative button.
 */
package me.greenlight.ui.element

internal object ButtonLambda23Click8 : Function0<Unit> {
    override operator fun invoke() {}
}
