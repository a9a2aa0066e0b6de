/*
 * Places the AddNoteLambda1 content inside Screen's content lambda, adding no state or callbacks.
 */
package me.greenlight.movemoney.ui.note

import androidx.compose.runtime.Composable
import me.greenlight.ui.Screen

internal object AddNoteLambda2 {
    @Composable
    operator fun invoke() {
        Screen {
            AddNoteLambda1()
        }
    }
}
