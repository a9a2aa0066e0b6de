/*
 * Builds the emphasis patterns, which are composables that show a title and a subtitle, with or
 * without an illustration or avatar. Each public function picks the text styles and spacing for
 * its size. It then passes a text lambda, plus an image lambda where there is one, to a shared
 * layout helper. The Start variants go through ImageEmphasisStart, the End variants through
 * ImageEmphasisEnd, and the Base variants through BaseEmphasis. The caller's modifier is forwarded
 * only to that helper, so it applies to the outer layout and not to the image or the text.
 */
package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Display2
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xs
import me.greenlight.ui.element.Xxs

/**
 * Both small illustrated variants use this size, so Start and End draw the illustration as the
 * same 48 by 48 dp square.
 */
private val IllustrationSizeSm = 48.dp

@Composable
fun Pattern.Emphasis.Illustrated.Sm.Start(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
) {
    // The illustration gets its own size modifier, while the caller's modifier goes to the
    // surrounding Row.
    ImageEmphasisStart(
        modifier = modifier,
        image = {
            illustration(Modifier.size(IllustrationSizeSm))
        },
        text = {
            Element.Text.Body2(title)
            Element.Text.Display3(subtitle)
        },
    )
}

@Composable
fun Pattern.Emphasis.Illustrated.Sm.End(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
) {
    ImageEmphasisEnd(
        modifier = modifier,
        image = {
            illustration(Modifier.size(IllustrationSizeSm))
        },
        text = {
            Element.Text.Body2(title)
            Element.Text.Display3(subtitle)
        },
    )
}

@Composable
fun Pattern.Emphasis.Avatar.Sm.Start(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // This small variant draws an Element.Avatar.Md. The nullable url and name values are handed
    // to that element unchanged.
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

@Composable
fun Pattern.Emphasis.Avatar.Md.End(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    url: String? = null,
    firstName: String? = null,
    lastName: String? = null,
) {
    // This variant uses larger type, Title4 over Display2, with an Xxs spacer between them. The
    // small variants stack their two lines with no spacer.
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

// Image on the start side, vertically centred next to a column of text.
@Composable
internal fun ImageEmphasisStart(
    image: @Composable RowScope.() -> Unit,
    text: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    // Centring vertically keeps the image level with the middle of the text column, whatever the
    // number of lines.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        image()
        // An Md horizontal spacer keeps the image and the text from touching.
        Element.Space.Horizontal.Md()
        // Passing the caller's text lambda as the Column content lets it place its lines under one
        // another, aligned to the start edge.
        Column(content = text, horizontalAlignment = Alignment.Start)
    }
}

/**
 * This is the largest base variant, with Title2 over Display2 and an Xs gap. Md below shrinks
 * these to Title4 and an Xxs gap.
 */
@Composable
fun Pattern.Emphasis.Base.Lg(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) = BaseEmphasis(
    text = {
        Element.Text.Title2(title)
        Element.Space.Vertical.Xs()
        Element.Text.Display2(subtitle)
    },
    modifier = modifier
)

@Composable
fun Pattern.Emphasis.Base.Md(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) = BaseEmphasis(
    text = {
        Element.Text.Title4(title)
        Element.Space.Vertical.Xxs()
        Element.Text.Display2(subtitle)
    },
    modifier = modifier
)

@Composable
fun Pattern.Emphasis.Base.Sm(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
) {
    BaseEmphasis(
        {
            // Inside with(Element.Text), Body2 and Display3 resolve to the same elements that the
            // other variants call by their full path.
            with(Element.Text) {
                Body2(title)
                Display3(subtitle)
            }
        },
        modifier = modifier,
    )
}
