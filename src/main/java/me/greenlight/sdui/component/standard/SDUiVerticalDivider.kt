/*
 * Renders a vertical divider by handing the caller's modifier straight to the shared vertical line
 * element, keeping no state beyond its id.
 */
package me.greenlight.sdui.component.standard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Vertical

internal class SDUiVerticalDivider(
    override val id: String
) : SDUiComponent() {

    @Composable
    override fun Ui(modifier: Modifier) {
        Element.Line.Vertical(modifier = modifier)
    }
}
