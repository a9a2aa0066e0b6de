/*
 * Draws a small eye icon tinted with the theme's primary colour, choosing the icon from a Boolean
 * state that the caller owns and passes in.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

private class SecretVisibilityIcon(private val passwordVisible: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Reading the state here makes the icon redraw when the value changes; true selects the
        // hide icon and false selects the show icon.
        if (passwordVisible.value) {
            Icon.EyeHide
                .Sm(
                    tint = GLUiTheme.colors.primary,
                )
        } else {
            Icon.EyeShow
                .Sm(
                    tint = GLUiTheme.colors.primary,
                )
        }
    }
}
