/*
 * Renders a server-driven component as a horizontal line, handing the caller's modifier unchanged
 * to the shared line element.
 */
package me.greenlight.sdui.component.standard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.sdui.component.SDUiComponent
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Horizontal

class SDUiHorizontalDivider(
    override val id: String,
) : SDUiComponent() {
    @Composable
    override fun Ui(modifier: Modifier) {
        Element.Line.Horizontal(
            modifier = modifier,
        )
    }
}
