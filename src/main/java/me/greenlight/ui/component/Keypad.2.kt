package me.greenlight.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Display2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

/**
 * Each key fills the row's height, so the tap area is more than the centred icon.
 */
@Composable
private fun KeypadIconButton(
    key: Key,
    onKeyClick: (key: Key) -> Unit,
    icon: Icon,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clickable { onKeyClick(key) },
        contentAlignment = Alignment.Center,
    ) {
        icon.Md()
    }
}

@Preview(showBackground = true)
@Composable
fun KeypadPreview() {
    GLUiTheme {
    }
}

@Composable
private fun KeypadTextButton(
    key: Key,
    onKeyClick: (key: Key) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clickable { onKeyClick(key) },
        contentAlignment = Alignment.Center,
    ) {
        // The label comes from key.displayValue, shown in the Display2 style.
        Element.Text.Display2(key.displayValue)
    }
}
