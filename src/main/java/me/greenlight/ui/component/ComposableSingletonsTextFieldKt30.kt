/*
 * Draws whatever ComposableSingletonsTextFieldKt.lambda_3 emits on a Surface filled with the
 * theme's screenSurface color.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

internal object ComposableSingletonsTextFieldKt30 {
    val content: @Composable () -> Unit = {
        Surface(
            color = GLUiTheme.colors.screenSurface
        ) {
            // Runs inside the Surface content block, so it draws over that background.
            ComposableSingletonsTextFieldKt.lambda_3()
        }
    }
}
