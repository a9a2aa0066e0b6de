/*
 * Renders a fixed disclaimer string as caption text inside a row slot, so it can go wherever row
 * content is expected.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Caption
import me.greenlight.ui.element.Element

private class AutocompleteDisclaimer(
    private val disclaimer: String,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        Element.Text.Caption(
            text = disclaimer,
        )
    }
}
