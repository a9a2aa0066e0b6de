/*
 * Preview-only composable that shows the card inside GLUiTheme with sample texts. JvmName fixes
 * the generated class name.
 */
@file:JvmName("SDUiProductCardWithCTAKt")

package me.greenlight.sdui.common.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.token.GLUiTheme

@Preview(widthDp = 800, showBackground = true)
@Composable
private fun SDUiProductCardWithCTAPreview() {
    GLUiTheme {
        // The card is built through the constructor, not JSON. With cta null, tapping the button
        // runs nothing.
        SDUiProductCardWithCTA(
            id = "preview",
            icon = "star",
            iconTintColorName = null,
            title = "Title",
            subtitle = "Subtitle",
            ctaLabel = "Action",
            cta = null
        ).Ui(Modifier)
    }
}
