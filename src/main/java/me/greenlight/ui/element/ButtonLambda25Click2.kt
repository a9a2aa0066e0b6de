/*
 * Stateless singleton function object; invoking it has no effect at all.
 */
package me.greenlight.ui.element

internal object ButtonLambda25Click2 : Function0<Unit> {
    override operator fun invoke() {}
}
