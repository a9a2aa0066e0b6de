/*
 * Holds a BoxScope composable lambda that draws the small error-circle icon, the same body as
 * ErrorLambda1.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

internal object ErrorLambda3 {
    val content: @Composable BoxScope.() -> Unit = {
        Icon.ErrorCircle.Sm()
    }
}
