/*
 * Renders Icon.XCircle.Sm with no arguments, so its default tint applies.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

@Composable
internal fun TextFieldLambda13() {
    Icon.XCircle.Sm()
}
