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
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Title4

/**
 * With the defaults, the title wraps onto as many lines as it needs.
 */
@Composable
fun Pattern.Content.Base.Tldr.Md(
    title: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null
) {
    Element.Text.Title3(
        text = title,
        modifier = modifier,
        maxLines = maxLines,
        overflow = overflow,
        textDecoration = textDecoration,
    )
}

/**
 * Every small illustrated summary shares this size, so the image keeps one size whatever the title
 * length.
 */
private val IllustrationSizeSm = 48.dp

/**
 * Uses the smaller Title4 style, unlike the Md base variant's Title3.
 */
@Composable
fun Pattern.Content.Illustrated.Tldr.Sm(
    title: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
    textDecoration: TextDecoration? = null
) {
    // The caller's modifier goes to the whole row, never to the illustration, which always gets
    // its own fixed size. Centring vertically keeps a short title level with the image.
    ImageContentStart(
        start = {
            illustration.invoke(
                modifier = Modifier.size(IllustrationSizeSm),
            )
        },
        end = {
            Element.Text.Title4(
                text = title,
                maxLines = maxLines,
                overflow = overflow,
                textDecoration = textDecoration,
            )
        },
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    )
}
