package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Illustration

/**
 * Shared by both Sm variants so Start and End size the illustration identically.
 */
private val IllustrationSizeSm = 48.dp

/**
 * The title renders in Body2 first and the subtitle follows in the larger Display3 style.
 */
@Composable
fun Pattern.Emphasis.Illustrated.Sm.Start(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
) {
    ImageEmphasisStart(
        modifier = modifier,
        start = {
            illustration(Modifier.size(IllustrationSizeSm))
        },
        end = {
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
    // Slots match the Start variant exactly; only the wrapper differs, ImageEmphasisEnd instead of
    // ImageEmphasisStart.
    ImageEmphasisEnd(
        modifier = modifier,
        start = {
            illustration(Modifier.size(IllustrationSizeSm))
        },
        end = {
            Element.Text.Body2(title)
            Element.Text.Display3(subtitle)
        },
    )
}
