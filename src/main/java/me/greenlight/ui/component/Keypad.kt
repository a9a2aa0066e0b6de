/*
 * Lays out a four-row, three-column grid of tappable cells in Compose, and each cell reports a
 * fixed Key through one callback that the caller supplies. The invoke operator builds the rows and
 * passes every cell to one of two private helpers. The helpers differ only in drawing the key's
 * displayValue as text or drawing an icon. The keypad keeps no state of its own, so the caller
 * decides what each Key press does.
 */
package me.greenlight.ui.component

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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Display2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

/**
 * Number keypad. Renders a four-row number pad:
 * 1-2-3, 4-5-6, 7-8-9, then the decimal point, 0, and a backspace key.
 *
 * @param modifier Modifier applied to the keypad container.
 * @param onKeyClick Invoked with the matching [Key] when a key is pressed.
 */
object Keypad {
	/** Test tags for the Keypad keys. */
	object TestTag {
		/** Decimal separator key. */
		const val decimalPoint = "keypad:decimal-point"

		/** Backspace key. */
		const val delete = "keypad:delete"
	}

	/**
	 * Declaring invoke as an operator lets callers write Keypad(onKeyClick = ...) as though the
	 * object were a composable function.
	 */
	@Composable
	operator fun invoke(
		onKeyClick: (Key) -> Unit,
		modifier: Modifier = Modifier,
	) {
		Column(
			modifier = modifier,
			verticalArrangement = Arrangement.Top,
			horizontalAlignment = Alignment.Start,
		) {
			// weight(1f) on each row shares the Column's height equally among the four rows.
			// height(IntrinsicSize.Max) gives the row a definite height that the cells'
			// fillMaxHeight can fill.
			Row(
				modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max).weight(1f),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top,
			) {
				// Each cell takes weight(1f), so the three cells split the row width into equal
				// thirds.
				KeypadTextButton(Key.Digit.One, onKeyClick, Modifier.weight(1f))
				KeypadTextButton(Key.Digit.Two, onKeyClick, Modifier.weight(1f))
				KeypadTextButton(Key.Digit.Three, onKeyClick, Modifier.weight(1f))
			}
			Row(
				modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max).weight(1f),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top,
			) {
				KeypadTextButton(Key.Digit.Four, onKeyClick, Modifier.weight(1f))
				KeypadTextButton(Key.Digit.Five, onKeyClick, Modifier.weight(1f))
				KeypadTextButton(Key.Digit.Six, onKeyClick, Modifier.weight(1f))
			}
			Row(
				modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max).weight(1f),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top,
			) {
				KeypadTextButton(Key.Digit.Seven, onKeyClick, Modifier.weight(1f))
				KeypadTextButton(Key.Digit.Eight, onKeyClick, Modifier.weight(1f))
				KeypadTextButton(Key.Digit.Nine, onKeyClick, Modifier.weight(1f))
			}
			Row(
				modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max).weight(1f),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top,
			) {
				// Only the decimal-point and backspace cells carry test tags, so UI tests can find
				// these two directly but must find digit cells by other means.
				KeypadTextButton(
					Key.DecimalPoint,
					onKeyClick,
					Modifier.weight(1f).testTag(TestTag.decimalPoint),
				)
				KeypadTextButton(Key.Digit.Zero, onKeyClick, Modifier.weight(1f))
				KeypadIconButton(
					Key.Back,
					onKeyClick,
					Icon.ArrowLeft,
					Modifier.weight(1f).testTag(TestTag.delete),
				)
			}
		}
	}
}

/**
 * The clickable modifier is applied after fillMaxHeight, so the whole cell is the touch target and
 * not just the icon. A tap passes the captured key to onKeyClick.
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

/**
 * This helper uses the same full-cell touch target as KeypadIconButton, but its label is
 * key.displayValue drawn in the Display2 text style.
 */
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
        Element.Text.Display2(key.displayValue)
    }
}
