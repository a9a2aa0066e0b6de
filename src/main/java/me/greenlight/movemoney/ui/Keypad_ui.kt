/*
 * Draws a numeric keypad as a column of four rows of three equally weighted cells, where each cell
 * is a clipped, clickable box that reports its Key through one shared callback. Keypad lays out
 * the grid, and KeypadTextButton and KeypadIconButton draw the individual cells. No key state is
 * kept here, so the caller decides what each Key means. The preview shows the keypad inside
 * GLUiTheme with a no-op callback.
 */
package me.greenlight.movemoney.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Display2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

/**
 * Numeric keypad of four equally weighted rows: 1-3, 4-6, 7-9 and decimal point, 0, back.
 * Every pressed key is passed to [onKeyClicked].
 */
@Composable
fun Keypad(
    onKeyClicked: (Key) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Every row has weight 1f, so the rows split the column's height evenly when that height
        // is bounded. For example, a 400dp keypad gives each row 100dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .weight(weight = 1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each cell in a row has weight 1f, so the three cells split the row's width into
            // thirds. For example, a 360dp row gives each cell 120dp.
            KeypadTextButton(
                key = Key.Digit.One,
                onKeyClicked = onKeyClicked,
                modifier = Modifier.weight(weight = 1f)
            )
            KeypadTextButton(
                key = Key.Digit.Two,
                onKeyClicked = onKeyClicked,
                modifier = Modifier.weight(weight = 1f)
            )
            KeypadTextButton(
                key = Key.Digit.Three,
                onKeyClicked = onKeyClicked,
                modifier = Modifier.weight(weight = 1f)
            )
        }
        // This row is built the same way as the first row, with the same modifiers and
        // arrangement, and holds digits four to six.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .weight(weight = 1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            KeypadTextButton(
                key = Key.Digit.Four,
                onKeyClicked = onKeyClicked,
                modifier = Modifier.weight(weight = 1f)
            )
            KeypadTextButton(
                key = Key.Digit.Five,
                onKeyClicked = onKeyClicked,
                modifier = Modifier.weight(weight = 1f)
            )
            KeypadTextButton(
                key = Key.Digit.Six,
                onKeyClicked = onKeyClicked,
                modifier = Modifier.weight(weight = 1f)
            )
        }
        // This row repeats the same layout again and holds digits seven to nine.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .weight(weight = 1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            KeypadTextButton(
                key = Key.Digit.Seven,
                onKeyClicked = onKeyClicked,
                modifier = Modifier.weight(weight = 1f)
            )
            KeypadTextButton(
                key = Key.Digit.Eight,
                onKeyClicked = onKeyClicked,
                modifier = Modifier.weight(weight = 1f)
            )
            KeypadTextButton(
                key = Key.Digit.Nine,
                onKeyClicked = onKeyClicked,
                modifier = Modifier.weight(weight = 1f)
            )
        }
        // The bottom row mixes two text keys with one icon key, and only its cells carry test
        // tags.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .weight(weight = 1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only the decimal-point and delete cells get test tags, so UI tests can find these
            // two cells by tag, while the digit cells have no tag.
            KeypadTextButton(
                key = Key.DecimalPoint,
                onKeyClicked = onKeyClicked,
                modifier = Modifier
                    .weight(weight = 1f)
                    .testTag("keypad:decimal-point")
            )
            KeypadTextButton(
                key = Key.Digit.Zero,
                onKeyClicked = onKeyClicked,
                modifier = Modifier.weight(weight = 1f)
            )
            // Back is the only key drawn as an icon instead of text, but it still reaches the
            // caller through the same onKeyClicked callback.
            KeypadIconButton(
                key = Key.Back,
                onKeyClicked = onKeyClicked,
                icon = Icon.ArrowLeft,
                modifier = Modifier
                    .weight(weight = 1f)
                    .testTag("keypad:delete")
            )
        }
    }
}

@Composable
private fun KeypadTextButton(
    key: Key,
    onKeyClicked: (Key) -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxHeight stretches the cell to its row's height, so the clickable area covers the whole
    // cell and not just the label. Because clip comes before clickable, the press feedback is
    // drawn inside the primary button shape.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clip(GLUiTheme.shapes.button.primary.shape)
            .clickable { onKeyClicked(key) },
        contentAlignment = Alignment.Center
    ) { Element.Text.Display2(key.displayValue) }
}

@Composable
private fun KeypadIconButton(
    key: Key,
    onKeyClicked: (Key) -> Unit,
    icon: Icon,
    modifier: Modifier = Modifier
) {
    // This mirrors KeypadTextButton, with the same height, clip and click handling, but it shows
    // the given icon's Md() content in place of the key's displayValue text.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clip(GLUiTheme.shapes.button.primary.shape)
            .clickable { onKeyClicked(key) },
        contentAlignment = Alignment.Center
    ) { icon.Md() }
}

@Preview
@Composable
private fun KeypadPreview() {
    // The preview is wrapped in GLUiTheme because the cells read GLUiTheme.shapes when they are
    // drawn.
    GLUiTheme {
        Keypad(
            onKeyClicked = {}
        )
    }
}
