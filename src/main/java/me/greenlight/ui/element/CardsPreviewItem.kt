/*
 * Wraps one card type name so that a preview can draw it as a title inside a box.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

// Card type title, centered in the preview box.
internal class CardsPreviewItem(private val type: String) {
	@Composable
	public fun showTitle(scope: BoxScope) {
		// The alignment modifier needs BoxScope as its receiver, which is why the code uses
		// with(scope).
		Element.Text.Title4(
			type,
			with(scope) { Modifier.align(Alignment.Center) }
		)
	}
}
