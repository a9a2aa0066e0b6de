/*
 * No-op click handler for the Text button in ButtonLambda23.
 */
package me.greenlight.ui.element

internal object ButtonLambda23Click6 : Function0<Unit> {
    override operator fun invoke() {}
}
