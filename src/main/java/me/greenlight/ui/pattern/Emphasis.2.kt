package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Display2
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs

/**
 * The avatar is one size above the pattern's own (Md for Sm). The url and name arguments pass
 * through unchanged and default to null. Title and subtitle stack with no spacer between them.
 */
@Composable
fun Pattern.Emphasis.Avatar.Sm.Start(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    ImageEmphasisStart(
        image = {
            Element.Avatar.Md(
                url = url,
                firstName = firstName,
                lastName = lastName,
            )
        },
        text = {
            Element.Text.Body2(title)
            Element.Text.Display3(subtitle)
        },
        modifier = modifier,
    )
}

/**
 * Unlike Sm.Start, this uses the Lg avatar and Title4/Display2 text, with an Xxs vertical gap
 * between title and subtitle.
 */
@Composable
fun Pattern.Emphasis.Avatar.Md.End(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    ImageEmphasisEnd(
        image = {
            Element.Avatar.Lg(
                url = url,
                firstName = firstName,
                lastName = lastName,
            )
        },
        text = {
            Element.Text.Title4(title)
            Element.Space.Vertical.Xxs()
            Element.Text.Display2(subtitle)
        },
        modifier = modifier,
    )
}
