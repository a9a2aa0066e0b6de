/*
 * Draws the small calendar icon without passing a tint argument.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable

internal object IconLambda3 {
    @Composable
    operator fun invoke() = Icon.Calendar.Sm()
}
