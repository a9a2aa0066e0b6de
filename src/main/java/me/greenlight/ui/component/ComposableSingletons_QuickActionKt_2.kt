/*
 * Wraps the content lambda stored as lambda_9 in a Surface coloured with the theme's screen
 * surface colour, held as one composable lambda.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

object ComposableSingletons_QuickActionKt_2 {
    val instance: @Composable () -> Unit = @Composable {
        Surface(
            color = GLUiTheme.colors.screenSurface,
            content = ComposableSingletons_QuickActionKt.lambda_9
        )
    }
}
