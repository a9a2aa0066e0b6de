package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title1
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Title4

// Text on the start side, image pushed to the end of the row.
@Composable
private fun ImageHeadlineEnd(
    image: @Composable RowScope.() -> Unit,
    text: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween puts the text at the start and the image at the end, so the order of the
    // children below decides which side each one lands on.
    Row(
        modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        text()
        // Keeps a minimum gap between text and image when the text fills the row.
        Element.Space.Horizontal.Sm()
        image()
    }
}

@Composable
fun Pattern.Headline.Base.Lg(text: String, modifier: Modifier = Modifier) {
    // Headlines stay on one line; longer text ends in an ellipsis instead of wrapping.
    Element.Text.Title1(
        text,
        modifier,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
fun Pattern.Headline.Base.Md(text: String, modifier: Modifier = Modifier) {
    Element.Text.Title3(
        text,
        modifier,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
fun Pattern.Headline.Base.Sm(text: String, modifier: Modifier = Modifier) {
    Element.Text.Title4(
        text,
        modifier,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
fun Pattern.Headline.Icon.Lg.Start(
    icon: Icon,
    text: String,
    iconTint: Color = Color.Unspecified,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes to the whole row only; the inner text gets a plain Modifier so it
    // is not applied twice.
    ImageHeadline(
        image = {
            icon.Sm(tint = iconTint)
        },
        text = {
            Element.Text.Title1(
                text,
                Modifier,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = modifier,
    )
}
