/*
 * Draws a themed on/off switch by wrapping the Material Switch as an extension on Element, with
 * colors taken from GLUiTheme. The toggle holds no state of its own: the caller passes the current
 * checked value and updates it from the callback. The previews render it inside GLUiTheme, either
 * with fixed states from ToggleStateProvider or with their own remembered state.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.token.GLUiTheme

/**
 * Toggle element
 */
@Composable
fun Element.Toggle(
    isChecked: Boolean,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onCheckedStateChange: (Boolean) -> Unit,
) {
    // Only isChecked decides what is drawn, so the switch stays put until the caller feeds the new
    // value back in. The disabled colors from glUiSwitchColors are theme colors at disabledButton
    // alpha blended over primarySurface, so they come out opaque.
    Switch(
        checked = isChecked,
        onCheckedChange = onCheckedStateChange,
        modifier = modifier,
        enabled = isEnabled,
        colors = glUiSwitchColors()
    )
}

@Preview
@Composable
private fun ToggleMultiPreview(
    @PreviewParameter(ToggleStateProvider::class) toggleState: ToggleState,
) {
    GLUiTheme {
        // The screenSurface background gives the switch colors a backdrop to be judged against.
        Box(modifier = Modifier.background(GLUiTheme.colors.screenSurface)) {
            // The empty callback keeps each preview fixed at its provider state, with highlighted
            // mapped to checked.
            Element.Toggle(isChecked = toggleState.highlighted, isEnabled = toggleState.enabled, onCheckedStateChange = {})
        }
    }
}

@Preview
@Composable
fun ToggleDisabledPreview() {
    // Remembered state lets the preview respond to clicks; it starts unchecked.
    var isChecked by remember { mutableStateOf(false) }
    GLUiTheme {
        // Flips the local state instead of using the value passed to the callback.
        Element.Toggle(isChecked = isChecked, isEnabled = true, onCheckedStateChange = { isChecked = !isChecked })
    }
}

@Preview
@Composable
fun TogglePreview() {
    // Same interactive setup, but starting checked.
    var isChecked by remember { mutableStateOf(true) }
    GLUiTheme {
        Element.Toggle(isChecked = isChecked, isEnabled = true, onCheckedStateChange = { isChecked = !isChecked })
    }
}

/**
 * Switch colors used by [Toggle]; disabled colors are blended over the primary surface.
 */
@Composable
private fun glUiSwitchColors() = SwitchDefaults.colors(
    checkedThumbColor = GLUiTheme.colors.primary,
    checkedTrackColor = GLUiTheme.colors.primary,
    checkedTrackAlpha = GLUiTheme.alpha.disabledButton,
    uncheckedThumbColor = GLUiTheme.colors.primarySurface,
    uncheckedTrackColor = GLUiTheme.colors.onScreenSurface,
    uncheckedTrackAlpha = GLUiTheme.alpha.disabledButton,
    disabledCheckedThumbColor = GLUiTheme.colors.primary.copy(alpha = GLUiTheme.alpha.disabledButton).compositeOver(
        background = GLUiTheme.colors.primarySurface),
    disabledCheckedTrackColor = GLUiTheme.colors.primary.copy(alpha = GLUiTheme.alpha.disabledButton).compositeOver(
        background = GLUiTheme.colors.primarySurface),
    disabledUncheckedThumbColor = GLUiTheme.colors.primarySurface.copy(alpha = GLUiTheme.alpha.disabledButton).compositeOver(
        background = GLUiTheme.colors.primarySurface),
    disabledUncheckedTrackColor = GLUiTheme.colors.onScreenSurface.copy(alpha = GLUiTheme.alpha.disabledButton).compositeOver(
        background = GLUiTheme.colors.primarySurface),
)
