/*
 * Places AddNoteLambda5 inside Screen, the same way AddNoteLambda2 wraps AddNoteLambda1.
 */
package me.greenlight.movemoney.ui.note

import androidx.compose.runtime.Composable
import me.greenlight.ui.Screen

internal object AddNoteLambda6 {
    @Composable
    operator fun invoke() {
        Screen {
            AddNoteLambda5()
        }
    }
}
