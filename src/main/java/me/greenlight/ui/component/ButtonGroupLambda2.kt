/*
 * Supplies a composable that renders the Full primary button labelled "Primary", with an empty
 * click handler.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full

internal val ButtonGroupLambda2: @Composable () -> Unit = {
    Element.Button.Primary.Full(
        text = "Primary",
        onClick = {},
    )
}
