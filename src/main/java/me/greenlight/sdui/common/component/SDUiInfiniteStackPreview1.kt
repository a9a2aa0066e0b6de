/*
 * Draws one SDUiComponent by calling its own Ui with a plain Modifier, adding nothing else.
 */
package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.sdui.component.SDUiComponent

@Composable
private fun renderComponent(component: SDUiComponent) {
    component.Ui(Modifier)
}
