/*
 * No-op click handler for ButtonLambda23's TextNegative button.
 */
package me.greenlight.ui.element

internal object ButtonLambda23Click7 : Function0<Unit> {
    override operator fun invoke() {}
}
