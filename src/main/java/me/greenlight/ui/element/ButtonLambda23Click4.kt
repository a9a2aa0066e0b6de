/*
 * No-op click handler for the Outlined button in ButtonLambda23.
 */
package me.greenlight.ui.element

internal object ButtonLambda23Click4 : Function0<Unit> {
    override operator fun invoke() {}
}
