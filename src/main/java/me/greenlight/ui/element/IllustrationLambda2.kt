/*
 * Composable wrapper that renders the grayscale variant of Illustration.CarCollisionTeal, shared
 * through one companion instance.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable

class IllustrationLambda2 {
    @Composable
    operator fun invoke() {
        Illustration.CarCollisionTeal.Grayscale()
    }

    companion object {
        val instance = IllustrationLambda2()
    }
}
