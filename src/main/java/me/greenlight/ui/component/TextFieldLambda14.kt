/*
 * Shows a filled basic text field with a leading search icon, a trailing XCircle icon and a click
 * handler that does nothing.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

@Composable
internal fun TextFieldLambda14() {
    Component.TextField.Basic(
        text = "Filled out input",
        placeholder = "Placeholder",
        leading = { Icon.Search.Sm() },
        trailing = { Icon.XCircle.Sm() },
        onClick = { /*no-op*/ },
    )
}
