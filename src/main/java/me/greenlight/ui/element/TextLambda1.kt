/*
 * Provides one prebuilt composable lambda that stacks a sample of each Element.Text style, from
 * Display1 down to Caption, in a Column aligned to top and start.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal object TextLambda1 {
    @JvmField
    val instance: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // with(Element.Text) puts the style functions in scope, so each call below resolves
            // against that receiver.
            with(Element.Text) {
                Display1(text = "Display1")
                Display2(text = "Display2")
                Display3(text = "Display3")
                Title1(text = "Title1")
                Title2(text = "Title2")
                Title3(text = "Title3")
                Title4(text = "Title4")
                Title5(text = "Title5")
                Body1(text = "Body1")
                // Both clickable rows pass clickableText "link", a word found in their text, with
                // a click handler that does nothing.
                ClickableBody1(text = "Body1 with a link", clickableText = "link", onClickableTextClick = TextLambda1Click1.instance)
                ClickableBody2(text = "Body2 with a link", clickableText = "link", onClickableTextClick = TextLambda1Click2.instance)
                Body2(text = "Body2")
                Description(text = "Description")
                Caption(text = "Caption")
            }
        }
    }
}
