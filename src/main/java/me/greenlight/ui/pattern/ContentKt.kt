package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Title3

/**
 * Md pairs the 64dp illustration with Title3 and Lg pairs the 80dp one with Title2, so change a
 * size and its title style together.
 */
private val IllustrationSizeMd = 64.dp
private val IllustrationSizeLg = 80.dp

/**
 * By default the title wraps without limit and nothing is cut off. Pass maxLines together with
 * TextOverflow.Ellipsis to truncate it visibly.
 */
@Composable
public fun Pattern.Content.Illustrated.Tldr.Lg(
    title: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
) {
    ImageContentStart(
        image = {
            Box(
                modifier = Modifier
                    .size(IllustrationSizeLg)
            ) {
                // The sized Box gives every illustration the same square slot, whatever its own
                // size.
                illustration()
            }
        },
        content = {
            Element.Text.Title2(
                title,
                textDecoration = textDecoration,
                maxLines = maxLines,
                overflow = overflow,
            )
        },
        modifier = modifier,
        alignVertically = Alignment.CenterVertically,
    )
}

/**
 * This matches Lg except for the smaller illustration and the Title3 text.
 */
@Composable
public fun Pattern.Content.Illustrated.Tldr.Md(
    title: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
) {
    ImageContentStart(
        image = {
            Box(
                modifier = Modifier
                    .size(IllustrationSizeMd)
            ) {
                illustration()
            }
        },
        content = {
            Element.Text.Title3(
                title,
                textDecoration = textDecoration,
                maxLines = maxLines,
                overflow = overflow,
            )
        },
        modifier = modifier,
        alignVertically = Alignment.CenterVertically,
    )
}
