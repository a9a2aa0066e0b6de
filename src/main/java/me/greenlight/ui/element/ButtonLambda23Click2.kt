/*
 * No-op click handler for the Secondary button in ButtonLambda23.
 */
package me.greenlight.ui.element

internal object ButtonLambda23Click2 : Function0<Unit> {
    override operator fun invoke() {}
}
