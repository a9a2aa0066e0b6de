package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import me.greenlight.ui.element.Display2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xs

/**
 * Builds the same slots as Start and differs only in the wrapper it calls, so keep the two in
 * step.
 */
@Composable
fun Pattern.Emphasis.Illustrated.Lg.End(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    ImageEmphasisEnd(
        {
            // The fixed-size Box gives every illustration the same footprint, so the text column
            // lines up whatever the illustration measures; smaller content sits at the top-start
            // corner.
            Box(
                modifier = Modifier.size(IllustrationSizeLg),
                contentAlignment = Alignment.TopStart
            ) {
                illustration()
            }
        },
        {
            Element.Text.Title2(title)
            Element.Space.Vertical.Xs()
            Element.Text.Display2(subtitle)
        },
        modifier = modifier
    )
}

@Composable
fun Pattern.Emphasis.Illustrated.Lg.Start(
    title: String,
    subtitle: String,
    illustration: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    ImageEmphasisStart(
        {
            Box(
                modifier = Modifier.size(IllustrationSizeLg),
                contentAlignment = Alignment.TopStart
            ) {
                illustration()
            }
        },
        {
            Element.Text.Title2(title)
            Element.Space.Vertical.Xs()
            Element.Text.Display2(subtitle)
        },
        modifier = modifier
    )
}
