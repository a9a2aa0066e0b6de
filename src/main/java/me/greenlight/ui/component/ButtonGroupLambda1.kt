/*
 * Supplies a composable that renders the Full secondary button labelled "Secondary", with an empty
 * click handler.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full

internal val ButtonGroupLambda1: @Composable () -> Unit = {
    Element.Button.Secondary.Full(
        text = "Secondary",
        onClick = {},
    )
}
