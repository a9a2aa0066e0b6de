/*
 * Hosts AddNoteLambda3 inside a Material Surface that is 300 dp tall and filled with the theme's
 * primarySurface color.
 */
package me.greenlight.movemoney.ui.note

import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

internal object AddNoteLambda4 {
    @Composable
    operator fun invoke() {
        Surface(
            modifier = Modifier.height(300.dp),
            color = GLUiTheme.colors.primarySurface,
            content = {
                AddNoteLambda3()
            }
        )
    }
}
