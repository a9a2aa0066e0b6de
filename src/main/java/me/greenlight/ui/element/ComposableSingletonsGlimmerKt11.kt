/*
 * Exposes one shared instance of a zero-argument function, so every use passes the same reference
 * rather than a new object.
 */
package me.greenlight.ui.element

import kotlin.jvm.internal.Lambda

// No-op click handler.
internal class ComposableSingletonsGlimmerKt11 : Lambda<Unit>(0), Function0<Unit> {
    override operator fun invoke() {}

    companion object {
        val lambdaInstance = ComposableSingletonsGlimmerKt11()
    }
}
