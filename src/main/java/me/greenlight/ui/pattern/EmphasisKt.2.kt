package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Display2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs

/**
 * Text with an end-aligned [illustration], a [title], and a [subtitle].
 */
@Composable
fun Pattern.Emphasis.Illustrated.Md.End(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = ImageEmphasisEnd(
    illustration = { Box(Modifier.size(IllustrationSizeMd), contentAlignment = Alignment.TopStart, content = { illustration() }) },
    text = {
        Element.Text.Title4(title)
        Element.Space.Vertical.Xxs()
        Element.Text.Display2(subtitle)
    },
    modifier = modifier,
)

/**
 * Both End and Start wrap the illustration in a box fixed at 64 by 64 dp, so either side reserves
 * the same space beside the text. An illustration smaller than that sits in the box's top-start
 * corner.
 */
private val IllustrationSizeMd = 64.dp

/**
 * Text with a start-aligned [illustration], a [title], and a [subtitle].
 */
@Composable
fun Pattern.Emphasis.Illustrated.Md.Start(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) = ImageEmphasisStart(
    illustration = { Box(Modifier.size(IllustrationSizeMd), contentAlignment = Alignment.TopStart, content = { illustration() }) },
    text = {
        Element.Text.Title4(title)
        Element.Space.Vertical.Xxs()
        Element.Text.Display2(subtitle)
    },
    modifier = modifier,
)
