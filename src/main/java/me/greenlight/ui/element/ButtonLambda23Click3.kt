/*
 * No-op click handler for the Tertiary button in ButtonLambda23.
 */
package me.greenlight.ui.element

internal object ButtonLambda23Click3 : Function0<Unit> {
    override operator fun invoke() {}
}
