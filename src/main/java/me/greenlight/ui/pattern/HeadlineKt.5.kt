package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title1

@Composable
fun Pattern.Headline.Illustrated.Lg.End(
    text: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Same slots and order as Start; only the layout call differs.
    ImageHeadlineEnd(
        {
            // The Box fixes the slot at a 64dp square, so the headline layout does not depend on
            // how the passed illustration measures itself.
            Box(modifier = Modifier.size(IllustrationSizeLg)) {
                illustration()
            }
        },
        {
            // Single line, ellipsized when it does not fit
            Element.Text.Title1(text, Modifier, 1, TextOverflow.Ellipsis)
        },
        modifier,
    )
}

@Composable
fun Pattern.Headline.Illustrated.Lg.Start(
    text: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    ImageHeadline(
        {
            Box(modifier = Modifier.size(IllustrationSizeLg)) {
                illustration()
            }
        },
        {
            // Single line, ellipsized when it does not fit
            Element.Text.Title1(text, Modifier, 1, TextOverflow.Ellipsis)
        },
        modifier,
    )
}

/**
 * Shared by Start and End so both variants keep identical illustration sizes.
 */
private val IllustrationSizeLg = 64.dp
