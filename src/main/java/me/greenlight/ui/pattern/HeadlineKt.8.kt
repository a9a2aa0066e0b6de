package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title1
import me.greenlight.ui.element.Title3

@Composable
fun Pattern.Headline.Avatar.Md.Start(
    text: String,
    modifier: Modifier = Modifier,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // The caller's modifier goes to the whole headline, not the text. The slots are positional, so
    // the avatar lambda must stay before the text lambda.
    ImageHeadline(
        {
            Element.Avatar.Md(
                avatarUrl = avatarUrl,
                firstName = firstName,
                lastName = lastName,
            )
        },
        {
            // A long headline is cut to one line with an ellipsis instead of wrapping.
            Element.Text.Title3(
                text = text,
                modifier = Modifier,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        modifier,
    )
}

@Composable
fun Pattern.Headline.Avatar.Lg.End(
    text: String,
    modifier: Modifier = Modifier,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // Same slot order and modifier rule as the Md start variant.
    ImageHeadlineEnd(
        {
            Element.Avatar.Lg(
                avatarUrl = avatarUrl,
                firstName = firstName,
                lastName = lastName,
            )
        },
        {
            Element.Text.Title1(
                text = text,
                modifier = Modifier,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        },
        modifier,
    )
}
