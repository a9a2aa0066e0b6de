package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element

/**
 * Small variants wrap every illustration in a square Box of this size, so caller content is
 * constrained to 48 by 48 dp.
 */
private val IllustrationSizeSm = 48.dp

private val IllustrationSizeMd = 64.dp

private val IllustrationSizeLg = 64.dp

/**
 * A title-plus-subtitle block with an [illustration] anchored at its trailing edge.
 */
@Composable
fun Pattern.Emphasis.Illustrated.Sm.End(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Title goes in Body2, subtitle in Display3; callers supply only the strings, not the styles.
    ImageEmphasisEnd(
        illustration = { Box(Modifier.size(IllustrationSizeSm)) { illustration() } },
        text = {
            Element.Text.Body2(title)
            Element.Text.Display3(subtitle)
        },
        modifier = modifier,
    )
}

/**
 * A title-plus-subtitle block with an [illustration] anchored at its leading edge.
 */
@Composable
fun Pattern.Emphasis.Illustrated.Sm.Start(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keep this text block in step with the End variant.
    ImageEmphasisStart(
        illustration = { Box(Modifier.size(IllustrationSizeSm)) { illustration() } },
        text = {
            Element.Text.Body2(title)
            Element.Text.Display3(subtitle)
        },
        modifier = modifier,
    )
}
