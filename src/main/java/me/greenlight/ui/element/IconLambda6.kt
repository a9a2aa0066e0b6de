/*
 * Composes IconLambda5's green-tinted calendar icon under magenta LocalContentColor and red
 * LocalAssetColor, placing an explicit tint argument alongside colors supplied through composition
 * locals.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import me.greenlight.ui.LocalAssetColor

internal object IconLambda6 {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(
            LocalContentColor provides Color.Magenta,
            LocalAssetColor provides Color.Red,
        ) {
            IconLambda5()
        }
    }
}
