package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Title3

/**
 * Lg pairs this 80dp illustration with Title2 and Md pairs 64dp with Title3, so a size change here
 * alters only that variant.
 */
private val IllustrationSizeLg = 80.dp
private val IllustrationSizeMd = 64.dp

/**
 * With the default maxLines and Clip overflow, the title wraps without truncating. The
 * illustration fills the start slot at a fixed size and is centered vertically against the title.
 */
@Composable
public fun Pattern.Content.Illustrated.Tldr.Lg(
    title: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
): Unit = ImageContentStart(
    modifier = modifier,
    start = { illustration(Modifier.size(IllustrationSizeLg)) },
    end = {
        Element.Text.Title2(
            text = title,
            maxLines = maxLines,
            overflow = overflow,
            textDecoration = textDecoration,
        )
    },
    verticalAlignment = Alignment.CenterVertically,
)

/**
 * Same layout as Lg, but with the 64dp illustration and Title3.
 */
@Composable
public fun Pattern.Content.Illustrated.Tldr.Md(
    title: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null,
): Unit = ImageContentStart(
    modifier = modifier,
    start = { illustration(Modifier.size(IllustrationSizeMd)) },
    end = {
        Element.Text.Title3(
            text = title,
            maxLines = maxLines,
            overflow = overflow,
            textDecoration = textDecoration,
        )
    },
    verticalAlignment = Alignment.CenterVertically,
)
