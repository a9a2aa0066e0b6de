package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element

@Composable
fun Pattern.Emphasis.Base.Sm(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    BaseEmphasis(
        {
            // Body2 and Display3 need Element.Text as receiver, so both calls stay inside this
            // block.
            with(Element.Text) {
                Body2(title)
                // The subtitle, not the title, takes the display style.
                Display3(subtitle)
            }
        },
        modifier = modifier,
    )
}
