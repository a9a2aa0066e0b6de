package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.element.Display2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs

/**
 * Differs from Start only in calling ImageEmphasisEnd instead of ImageEmphasisStart; the slots and
 * their content match.
 */
@Composable
public fun Pattern.Emphasis.Illustrated.Md.End(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
) {
    ImageEmphasisEnd(
        {
            // Starts from a fresh Modifier, so the caller's modifier never reaches the
            // illustration and its size stays IllustrationSizeMd.
            illustration(
                modifier = Modifier.size(IllustrationSizeMd),
            )
        },
        {
            Element.Text.Title4(title)
            Element.Space.Vertical.Xxs()
            Element.Text.Display2(subtitle)
        },
        modifier = modifier,
    )
}

@Composable
public fun Pattern.Emphasis.Illustrated.Md.Start(
    title: String,
    subtitle: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
) {
    ImageEmphasisStart(
        {
            // Same fixed sizing as End, so both variants show equal-sized illustrations.
            illustration(
                modifier = Modifier.size(IllustrationSizeMd),
            )
        },
        {
            Element.Text.Title4(title)
            Element.Space.Vertical.Xxs()
            Element.Text.Display2(subtitle)
        },
        modifier = modifier,
    )
}
