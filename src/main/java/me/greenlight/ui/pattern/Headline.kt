package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title1
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Title4

/**
 * Size of the box that holds the illustration of a small illustrated headline.
 */
private val IllustrationSizeSm = 24.dp

/**
 * Basic icon + label headline
 *
 * @param text Rendered as [Element.Text] title 4 on a single line, ellipsized.
 * @param icon Rendered left of [text].
 * @param iconTint Color applied to the [icon]. [Color.Unspecified] by default.
 * @param modifier Will be applied to the headline container.
 */
@Composable
fun Pattern.Headline.Icon.Sm.Start(
    icon: me.greenlight.ui.element.Icon,
    text: String,
    modifier: Modifier = Modifier,
    iconTint: Color = Color.Unspecified,
) {
    // The arguments 1 and TextOverflow.Ellipsis give the single-line, ellipsized title described
    // above.
    ImageHeadline(
        { icon.Sm(tint = iconTint) },
        { Element.Text.Title4(text, Modifier, 1, TextOverflow.Ellipsis) },
        modifier,
    )
}

/**
 * Basic illustration + label headline
 *
 * @param text Rendered as [Element.Text] title 4 on a single line, ellipsized.
 * @param illustration Rendered left of [text] inside a 24x24 dp box.
 * @param modifier Will be applied to the headline container.
 */
@Composable
fun Pattern.Headline.Illustrated.Sm.Start(
    text: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    ImageHeadline(
        {
            // The fixed 24 dp box limits the illustration to at most 24x24 dp whatever its own
            // size, so the headline height does not follow the illustration. Smaller content keeps
            // its size and sits at the box's top-start corner.
            Box(modifier = Modifier.size(size = IllustrationSizeSm)) {
                illustration()
            }
        },
        { Element.Text.Title4(text, Modifier, 1, TextOverflow.Ellipsis) },
        modifier,
    )

}

private val IllustrationSizeMd: Dp = 48.dp

/**
 * The label is held to one Title3 line and cut with an ellipsis, so long text never pushes the
 * headline taller.
 */
@Composable
fun Pattern.Headline.Illustrated.Md.Start(
    text: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = ImageHeadline(
    image = {
        Box(
            modifier = Modifier.size(IllustrationSizeMd),
            contentAlignment = Alignment.TopStart,
        ) {
            // The box fixes the illustration's slot at 48dp and pins smaller content to the
            // top-left corner rather than centering it.
            illustration()
        }
    },
    text = {
        Element.Text.Title3(
            text,
            Modifier,
            1,
            TextOverflow.Ellipsis,
        )
    },
    modifier = modifier,
)

/**
 * The label is held to one Title1 line with an ellipsis, and iconTint is passed to the icon
 * unchanged.
 */
@Composable
fun Pattern.Headline.Icon.Lg.End(
    icon: Icon,
    text: String,
    modifier: Modifier = Modifier,
    iconTint: Color = Color.Unspecified,
) = ImageHeadlineEnd(
    image = {
        icon.Sm(tint = iconTint)
    },
    text = {
        Element.Text.Title1(
            text,
            Modifier,
            1,
            TextOverflow.Ellipsis,
        )
    },
    modifier = modifier,
)

// Text on the start side, image pushed to the end of the row.
@Composable
internal fun ImageHeadlineEnd(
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
        Row(Modifier.weight(1f, fill = false)) { text() }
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
