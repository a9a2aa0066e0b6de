/*
 * Provides one prebuilt composable lambda showing the same Element.Text samples as TextLambda1, in
 * the same order and Column layout, but each with textDecoration set to LineThrough.
 */
package me.greenlight.ui.element

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextDecoration

/**
 * Holding the lambda in an object field creates it once, so every reference to instance shares the
 * same lambda.
 */
internal object TextLambda2 {
    @JvmField
    val instance: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every call below passes its own copy of the strike-through argument; nothing is
            // shared, so changing one style's sample means editing only that call.
            with(Element.Text) {
                // Display1 is the first row at the top, since the Column uses Arrangement.Top and
                // Alignment.Start.
                Display1(
                    text = "Display1",
                    textDecoration = TextDecoration.LineThrough
                )
                Display2(
                    text = "Display2",
                    textDecoration = TextDecoration.LineThrough
                )
                Display3(
                    text = "Display3",
                    textDecoration = TextDecoration.LineThrough
                )
                Title1(
                    text = "Title1",
                    textDecoration = TextDecoration.LineThrough
                )
                Title2(
                    text = "Title2",
                    textDecoration = TextDecoration.LineThrough
                )
                Title3(
                    text = "Title3",
                    textDecoration = TextDecoration.LineThrough
                )
                Title4(
                    text = "Title4",
                    textDecoration = TextDecoration.LineThrough
                )
                Title5(
                    text = "Title5",
                    textDecoration = TextDecoration.LineThrough
                )
                Body1(
                    text = "Body1",
                    textDecoration = TextDecoration.LineThrough
                )
                // The clickable rows also take the decoration, alongside clickableText "link",
                // which occurs in their text, and a no-op handler from TextLambda2Click1 or
                // TextLambda2Click2.
                ClickableBody1(
                    text = "Body1 with a link",
                    clickableText = "link",
                    textDecoration = TextDecoration.LineThrough,
                    onClickableTextClick = TextLambda2Click1.instance
                )
                ClickableBody2(
                    text = "Body2 with a link",
                    clickableText = "link",
                    textDecoration = TextDecoration.LineThrough,
                    onClickableTextClick = TextLambda2Click2.instance
                )
                Body2(
                    text = "Body2",
                    textDecoration = TextDecoration.LineThrough
                )
                Description(
                    text = "Description",
                    textDecoration = TextDecoration.LineThrough
                )
                // Caption closes the list, the same final row as in TextLambda1.
                Caption(
                    text = "Caption",
                    textDecoration = TextDecoration.LineThrough
                )
            }
        }
    }
}
