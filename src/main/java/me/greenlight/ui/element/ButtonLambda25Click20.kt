/*
 * Singleton no-argument function whose invoke does nothing and returns Unit.
 */
package me.greenlight.ui.element

internal object ButtonLambda25Click20 : Function0<Unit> {
    override operator fun invoke() {}
}
