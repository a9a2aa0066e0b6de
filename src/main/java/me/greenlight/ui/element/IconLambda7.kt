/*
 * Draws the small calendar icon without passing a tint, as IconLambda3 does.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable

internal object IconLambda7 {
    @Composable
    operator fun invoke() = Icon.Calendar.Sm()
}
