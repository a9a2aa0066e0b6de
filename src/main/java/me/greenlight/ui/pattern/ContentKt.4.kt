package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Xxs

/**
 * Creates start aligned title, subtitle and description layout for [Pattern.Content.Illustrated.Description.Md] section.
 *
 * @param title a title [String].
 * @param subtitle a subtitle [String].
 * @param description a description [String].
 * @param illustration an illustration [Composable] content.
 * @param modifier a [Modifier].
 * @param titleMaxLines a maximum amount of lines for [title].
 * @param subtitleMaxLines a maximum amount of lines for [subtitle].
 * @param titleOverflow a [TextOverflow] strategy for [title].
 * @param subtitleOverflow a [TextOverflow] strategy for [subtitle].
 * @param descriptionMaxLines a maximum amount of lines for [description].
 * @param descriptionOverflow a [TextOverflow] strategy for [description].
 * @param titleTextDecoration [TextDecoration] configuration for [title].
 * @param subtitleTextDecoration [TextDecoration] configuration for [subtitle].
 * @param descriptionTextDecoration [TextDecoration] configuration for [description].
 */
@Composable
fun Pattern.Content.Illustrated.Description.Md.Start(
    title: String,
    subtitle: String,
    description: String,
    illustration: @Composable () -> Unit,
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
    // Arguments are positional: the first lambda fills the illustration slot and the second the
    // text stack, so swapping them swaps what each slot renders.
    ImageContentStart(
        {
            // Illustration is boxed at the medium illustration size.
            Box(modifier = Modifier.size(IllustrationSizeMd)) {
                illustration()
            }
        },
        {
            // With the default Int.MAX_VALUE lines, each text wraps without limit, so its overflow
            // strategy only takes effect once a caller sets a smaller maxLines.
            Element.Text.Title3(
                text = title,
                maxLines = titleMaxLines,
                overflow = titleOverflow,
                textDecoration = titleTextDecoration,
            )

            // The same Xxs gap sits between title and subtitle and between subtitle and
            // description, keeping the three texts evenly spaced.
            Element.Space.Vertical.Xxs()

            Element.Text.Body2(
                text = subtitle,
                maxLines = subtitleMaxLines,
                overflow = subtitleOverflow,
                textDecoration = subtitleTextDecoration,
            )

            Element.Space.Vertical.Xxs()

            Element.Text.Description(
                text = description,
                maxLines = descriptionMaxLines,
                overflow = descriptionOverflow,
                textDecoration = descriptionTextDecoration,
            )
        },
        modifier,
    )
}

/**
 * Modifier.size applies this value to both width and height, so the illustration area is a 64×64
 * dp square.
 */
private val IllustrationSizeMd: Dp = 64.dp
