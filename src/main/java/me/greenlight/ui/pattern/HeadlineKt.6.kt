package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title1
import me.greenlight.ui.element.Title4

/*
 * Headline
 * Illustration + Headline component.
 *
 * Use this section to include decorative illustration, `Avatar` or icon
 * graphics placed along a headline.
 */

private val IllustrationSizeLg = 64.dp

// / Illustrated headline

/**
 * Illustrated large headline.
 * Render the Illustration placed [End] along a headline.
 *
 * [text] - Headline content.
 * [illustration] - The illustration to render.
 * [modifier] - The headline [Modifier].
 */
@Composable
fun Pattern.Headline.Illustrated.Lg.End(
    text: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
) {
    // The illustration still goes in the start slot here. Only the call to ImageHeadlineEnd
    // instead of ImageHeadline sets this apart from Start. The caller's modifier applies to the
    // whole headline, while the text gets a bare Modifier. maxLines = 1 with an ellipsis cuts long
    // text short instead of wrapping it.
    ImageHeadlineEnd(
        start = {
            illustration(
                modifier = Modifier.size(IllustrationSizeLg),
            )
        },
        headline = {
            Element.Text.Title1(
                text = text,
                modifier = Modifier,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = modifier
    )
}

/**
 * Illustrated large headline.
 * Render the Illustration placed [Start] along a headline.
 *
 * [text] - Headline content.
 * [illustration] - The illustration to render.
 * [modifier] - The headline [Modifier].
 */
@Composable
fun Pattern.Headline.Illustrated.Lg.Start(
    text: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
) {
    // Uses the same slots and text rules as End. Both variants share IllustrationSizeLg (64 dp),
    // so changing it resizes both.
    ImageHeadline(
        start = {
            illustration(
                modifier = Modifier.size(IllustrationSizeLg),
            )
        },
        headline = {
            Element.Text.Title1(
                text = text,
                modifier = Modifier,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = modifier
    )
}

// Avatar headline

/**
 * Small avatar headline.
 * Render the small [Avatar] placed [End] along a headline.
 *
 * [text] - Headline content.
 * [modifier] - The headline [Modifier].
 * [avatarUrl] - The avatar url image.
 * [firstName] - The user first name.
 * [lastName] - The user last name.
 */
@Composable
fun Pattern.Headline.Avatar.Sm.End(
    text: String,
    modifier: Modifier = Modifier,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // No size modifier is passed, so Element.Avatar.Sm sets the avatar size. A null url or null
    // names are passed on unchanged.
    ImageHeadlineEnd(
        start = {
            Element.Avatar.Sm(
                avatarUrl = avatarUrl,
                firstName = firstName,
                lastName = lastName,
            )
        },
        headline = {
            Element.Text.Title4(
                text = text,
                modifier = Modifier,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        },
        modifier = modifier,
    )
}
