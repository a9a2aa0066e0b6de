/*
 * Composes IconLambda3's untinted calendar icon under magenta LocalContentColor and red
 * LocalAssetColor, so any default the icon reads from those locals gets these values.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import me.greenlight.ui.LocalAssetColor

internal object IconLambda4 {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(
            LocalContentColor provides Color.Magenta,
            LocalAssetColor provides Color.Red,
        ) {
            IconLambda3()
        }
    }
}
