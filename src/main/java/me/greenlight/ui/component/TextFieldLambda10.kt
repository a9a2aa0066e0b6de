/*
 * Shows a filled basic text field with a placeholder, a trailing search icon and a click handler
 * that does nothing.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

@Composable
internal fun TextFieldLambda10() {
    Component.TextField.Basic(
        text = "Filled out input",
        placeholder = "Placeholder",
        trailing = { Icon.Search.Sm() },
        onClick = { /*no-op*/ },
    )
}
