/*
 * Feeds eight card type names, one per rendering, to a parameterized Compose preview.
 */
package me.greenlight.ui.element

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

public class CardTypeProvider : PreviewParameterProvider<String> {
	override val values: Sequence<String>
		get() = sequenceOf(
			"flat", "outlined", "secondary", "positive", "negative", "accent", "warning", "elevated"
		)
}
