/*
 * No-op click handler for the Primary button in ButtonLambda23.
 */
package me.greenlight.ui.element

internal object ButtonLambda23Click1 : Function0<Unit> {
    override operator fun invoke() {}
}
