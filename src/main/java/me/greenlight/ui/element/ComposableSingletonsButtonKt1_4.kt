/*
 * A singleton no-op Function0<Unit>: calling invoke has no effect at all.
 */
package me.greenlight.ui.element

object ComposableSingletonsButtonKt1_4 : Function0<Unit> {
    override operator fun invoke() { }
}
