package me.greenlight.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.GLUiThemeDark
import me.greenlight.ui.GLUiThemeLight
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

/**
 * Preview of a component on its own, sized to its content.
 */
@Preview(name = "Component", showBackground = true)
annotation class ComponentPreviews

/**
 * Preview of a component at the width of a phone screen.
 */
@Preview(name = "Screen component", showBackground = true, widthDp = 360)
annotation class ScreenComponentPreviews

/**
 * The same preview under the light and under the dark theme.
 */
@Preview(name = "Lightest", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Darkest", uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class LightestDarkestThemePreviews

/**
 * The theme of the component previews.
 */
object GlTheme {
    /**
     * Shows [content] on the screen surface, in the dark palette when the preview runs in night
     * mode (see [LightestDarkestThemePreviews]) and in the light palette otherwise.
     */
    @Composable
    fun Preview(content: @Composable () -> Unit) {
        if (isSystemInDarkTheme()) {
            GLUiThemeDark { Surface(color = GLUiTheme.colors.screenSurface, content = content) }
        } else {
            GLUiThemeLight { Surface(color = GLUiTheme.colors.screenSurface, content = content) }
        }
    }
}
