/*
 * Composable wrapper that renders Illustration.CarCollisionTeal, shared through one companion
 * instance.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable

class IllustrationLambda1 {
    @Composable
    operator fun invoke() {
        Illustration.CarCollisionTeal()
    }

    companion object {
        val instance = IllustrationLambda1()
    }
}
