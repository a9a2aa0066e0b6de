/*
 * Renders Icon.Search.Sm on its own, with no arguments.
 */
package me.greenlight.ui.component

import androidx.compose.runtime.Composable
import me.greenlight.ui.element.Icon

@Composable
internal fun TextFieldLambda11() {
    Icon.Search.Sm()
}
