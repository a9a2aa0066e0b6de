/*
 * Declares one composable, lambda1, whose empty body emits no UI.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable

internal object PersonSelectionLambda1 {
    @Composable
    fun lambda1() {
    }
}
