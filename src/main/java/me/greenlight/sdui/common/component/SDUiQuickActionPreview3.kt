/*
 * Draws the quick-action grid preview on a Surface filled with the theme's primarySurface color,
 * to check the tiles against that background.
 */
package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

@Composable
@Preview
private fun SDUiQuickActionPreview3() {
    Surface(
        color = GLUiTheme.colors.primarySurface
    ) {
        SDUiQuickActionPreview2()
    }
}
