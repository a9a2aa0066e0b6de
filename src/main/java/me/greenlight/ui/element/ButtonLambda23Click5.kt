/*
 * No-op click handler for ButtonLambda23's SecondaryNegative button.
 */
package me.greenlight.ui.element

internal object ButtonLambda23Click5 : Function0<Unit> {
    override operator fun invoke() {}
}
