package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Illustration

/**
 * Square edge length for the illustration; private, so it applies only to this small variant.
 */
private val IllustrationSizeSm = 48.dp

/**
 * Arguments are forwarded positionally, so the parameter order here must match the slot overload;
 * several neighbours share a type and a swap would still compile.
 */
@Composable
fun Pattern.Content.Illustrated.Description.Sm.Start(
    title: String,
    subtitle: String,
    description: String,
    illustration: Illustration,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    subtitleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Clip,
    subtitleOverflow: TextOverflow = TextOverflow.Clip,
    descriptionMaxLines: Int = Int.MAX_VALUE,
    descriptionOverflow: TextOverflow = TextOverflow.Clip,
    titleTextDecoration: TextDecoration? = null,
    subtitleTextDecoration: TextDecoration? = null,
    descriptionTextDecoration: TextDecoration? = null,
) {
    // Delegates to the slot-based overload, rendering the illustration at the small size.
    Pattern.Content.Illustrated.Description.Sm.Start(
        title,
        subtitle,
        description,
        {
            // A fresh modifier, so the caller's modifier never reaches the illustration.
            illustration(Modifier.size(IllustrationSizeSm))
        },
        modifier,
        titleMaxLines,
        subtitleMaxLines,
        titleOverflow,
        subtitleOverflow,
        descriptionMaxLines,
        descriptionOverflow,
        titleTextDecoration,
        subtitleTextDecoration,
        descriptionTextDecoration,
    )
}
