/*
 * Draws a placeholder for a pattern that has no implementation: the given name as a title over two
 * fixed explanation lines, stacked from the top and start.
 */
package me.greenlight.ui.pattern.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title3

@Composable
internal fun NotSupportedPattern(name: String) {
    // Alpha 0.25 fades the whole column, children included, so the placeholder reads as inactive.
    Column(
        modifier = Modifier
            .alpha(.25f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Element.Text.Title3(text = name)
        Element.Text.Description(text = "Is not a GLUi supported pattern")
        Element.Text.Description(text = "(intentionally not implemented)")
    }
}
