/*
 * Gives a caret composable that draws the small right chevron icon, passing through an optional
 * modifier and tint.
 */
package me.greenlight.ui.element

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

public object Caret {
	@Composable public operator fun invoke(modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
		Icon.ChevronRight.Sm(modifier, tint)
	}
}
