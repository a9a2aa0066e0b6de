/*
 * Holds shared composable lambdas: two empty ones, one column that renders a list of Element.Text
 * styles, each labelled with its own style name, and one that places that column inside a Surface
 * coloured from GLUiTheme.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import me.greenlight.ui.token.GLUiTheme

internal object ComposableSingletonsText {

    /**
     * Empty content that draws nothing; lambda2 below is the same.
     */
    val lambda1: @Composable () -> Unit = {}

    val lambda2: @Composable () -> Unit = {}

    // Sample column showing every text style
    val lambda3: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Element.Text.Display1("Display1")
            Element.Text.Display2("Display2")
            Element.Text.Display3("Display3")
            Element.Text.Title1("Title1")
            Element.Text.Title2("Title2")
            Element.Text.Title3("Title3")
            Element.Text.Title4("Title4")
            Element.Text.Title5("Title5")
            Element.Text.Body1("Body1")
            // The clickable variants take the full text, a second string and a trailing lambda
            // that is empty here, so tapping does nothing.
            Element.Text.ClickableBody1("Body1 with a link", "link") {}
            Element.Text.ClickableBody2("Body2 with a link", "link") {}
            Element.Text.Body2("Body2")
            Element.Text.Description("Description")
            Element.Text.Caption("Caption")
        }
    }

    /**
     * Reuses lambda3 as the content instead of building a second column; the content colour is
     * onPrimarySurface at 20% alpha.
     */
    val lambda4: @Composable () -> Unit = {
        Surface(
            color = GLUiTheme.colors.primarySurface,
            contentColor = GLUiTheme.colors.onPrimarySurface.copy(alpha = 0.2f),
            content = ComposableSingletonsText.lambda3
        )
    }
}
