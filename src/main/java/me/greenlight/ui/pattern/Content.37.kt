package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.pattern.internal.Position
import me.greenlight.ui.pattern.internal.Size
import me.greenlight.ui.pattern.internal.SizePosition
import me.greenlight.ui.pattern.internal.SizePositionProvider
import me.greenlight.ui.pattern.internal.SizeProvider
import me.greenlight.ui.token.GLUiTheme

/**
 * Renders once for each SizePosition that SizePositionProvider supplies. Any position other than
 * Start or End falls through to Unit, so that preview frame stays empty.
 */
@Composable
@Preview(group = "Content.Illustrated.Detail", showBackground = true)
fun ContentIllustratedDetailPreview(
    @PreviewParameter(SizePositionProvider::class) data: SizePosition,
) {
    GLUiTheme {
        // The size-to-variant mapping is written out by hand, so a new Size or Position value
        // needs its own branch here before it shows up in the preview.
        when (data.size) {
            Size.Sm -> when (data.position) {
                Position.Start -> Pattern.Content.Illustrated.Detail.Sm.Start(
                    title = "Illustrated.Detail.Sm.Start",
                    subtitle = "Subtitle",
                    illustration = Illustration.CarCollisionTeal,
                )
                Position.End -> Pattern.Content.Illustrated.Detail.Sm.End(
                    title = "Illustrated.Detail.Sm.End",
                    subtitle = "Subtitle",
                    illustration = Illustration.CarCollisionTeal,
                )
                else -> Unit
            }
            Size.Md -> when (data.position) {
                Position.Start -> Pattern.Content.Illustrated.Detail.Md.Start(
                    title = "Illustrated.Detail.Md.Start",
                    subtitle = "Subtitle",
                    illustration = Illustration.CarCollisionTeal,
                )
                Position.End -> Pattern.Content.Illustrated.Detail.Md.End(
                    title = "Illustrated.Detail.Md.End",
                    subtitle = "Subtitle",
                    illustration = Illustration.CarCollisionTeal,
                )
                else -> Unit
            }
            Size.Lg -> when (data.position) {
                Position.Start -> Pattern.Content.Illustrated.Detail.Lg.Start(
                    title = "Illustrated.Detail.Lg.Start",
                    subtitle = "Subtitle",
                    illustration = Illustration.CarCollisionTeal,
                )
                Position.End -> Pattern.Content.Illustrated.Detail.Lg.End(
                    title = "Illustrated.Detail.Lg.End",
                    subtitle = "Subtitle",
                    illustration = Illustration.CarCollisionTeal,
                )
                else -> Unit
            }
        }
    }
}

/**
 * Renders once for each Size that SizeProvider supplies. Each size picks the Tldr variant with the
 * same name.
 */
@Composable
@Preview(group = "Content.Illustrated.Tldr", showBackground = true)
fun ContentIllustratedTldrPreview(
    @PreviewParameter(SizeProvider::class) size: Size,
) {
    GLUiTheme {
        when (size) {
            Size.Sm -> Pattern.Content.Illustrated.Tldr.Sm(
                text = "Illustrated.Tldr.Sm",
                illustration = Illustration.CarCollisionTeal,
            )
            Size.Md -> Pattern.Content.Illustrated.Tldr.Md(
                text = "Illustrated.Tldr.Md",
                illustration = Illustration.CarCollisionTeal,
            )
            Size.Lg -> Pattern.Content.Illustrated.Tldr.Lg(
                text = "Illustrated.Tldr.Lg",
                illustration = Illustration.CarCollisionTeal,
            )
        }
    }
}

/**
 * Forwards every argument unchanged to Pattern.Content.Base.Description.Lg, so output matches a
 * direct call with the same arguments.
 */
@Composable
@JvmName("DeprecatedContentBaseDescriptionLg")
fun DeprecatedContentBaseDescriptionLg(
    thisLg: Pattern.Content.Base.Description,
    title: String,
    subtitle: String,
    description: String,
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
) = Pattern.Content.Base.Description.Lg(
    title = title,
    subtitle = subtitle,
    description = description,
    modifier = modifier,
    titleMaxLines = titleMaxLines,
    subtitleMaxLines = subtitleMaxLines,
    titleOverflow = titleOverflow,
    subtitleOverflow = subtitleOverflow,
    descriptionMaxLines = descriptionMaxLines,
    descriptionOverflow = descriptionOverflow,
    titleTextDecoration = titleTextDecoration,
    subtitleTextDecoration = subtitleTextDecoration,
    descriptionTextDecoration = descriptionTextDecoration,
)
