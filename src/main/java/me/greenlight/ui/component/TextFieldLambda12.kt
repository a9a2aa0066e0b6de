/*
 * Renders Icon.XCircle.Sm tinted with the theme's primary color instead of its default tint.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

@Composable
internal fun TextFieldLambda12() {
    Icon.XCircle.Sm(tint = GLUiTheme.colors.primary)
}
