package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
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
