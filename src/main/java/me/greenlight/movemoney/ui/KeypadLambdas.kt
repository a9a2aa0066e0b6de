/*
 * Renders Keypad at full width and a fixed 400 dp height with a click handler that ignores every
 * key. A second lambda shows the same keypad on the screen surface color.
 */
package me.greenlight.movemoney.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

object KeypadLambdas {
    val lambda1: @Composable () -> Unit = {
        Keypad(
            onKeyClicked = { },
            modifier = Modifier
                .fillMaxWidth()
                .height(400.dp)
        )
    }

    /**
     * Reuses lambda1 as content, so its size and handler carry over.
     */
    val lambda2: @Composable () -> Unit = {
        Surface(GLUiTheme.colors.screenSurface, content = lambda1)
    }
}
