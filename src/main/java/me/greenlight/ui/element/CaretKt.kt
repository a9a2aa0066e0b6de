/*
 * Previews the caret inside the app theme, stacking default, tinted and resized variants in a
 * column.
 */
@file:JvmName("CaretKt")

package me.greenlight.ui.element

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.token.GLUiTheme

@Composable
@Preview
internal fun CaretPreview() {
	GLUiTheme {
		Column {
			Caret()
			Caret(tint = Color.Blue)
			// Only the last two calls pass a size modifier, showing the caret at 32 and 64 dp.
			Caret(tint = Color.Green, modifier = Modifier.size(size = 32.dp))
			Caret(tint = Color.Red, modifier = Modifier.size(size = 64.dp))
		}
	}
}
