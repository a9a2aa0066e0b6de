package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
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
import me.greenlight.ui.element.Title1
import me.greenlight.ui.element.Title3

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
    label = {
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
    label = {
        Element.Text.Title1(
            text,
            Modifier,
            1,
            TextOverflow.Ellipsis,
        )
    },
    modifier = modifier,
)
