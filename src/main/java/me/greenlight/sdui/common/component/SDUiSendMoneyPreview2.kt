/*
 * Draws the send money preview on a Surface in the theme's primarySurface color, reusing
 * SDUiSendMoneyPreview1 unchanged to check it against that background.
 */
package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Surface
import me.greenlight.ui.token.GLUiTheme

@Preview
@Composable
private fun SDUiSendMoneyPreview2() {
    Surface(
        color = GLUiTheme.colors.primarySurface
    ) {
        SDUiSendMoneyPreview1()
    }
}
