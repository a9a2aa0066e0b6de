package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Md
import me.greenlight.ui.pattern.internal.Position
import me.greenlight.ui.pattern.internal.Size
import me.greenlight.ui.pattern.internal.SizePosition
import me.greenlight.ui.pattern.internal.SizePositionProvider
import me.greenlight.ui.pattern.internal.SizeProvider
import me.greenlight.ui.token.GLUiTheme

@Preview(
    group = "Emphasis.Base",
    showBackground = true
)
/**
 * Renders once per Size supplied by SizeProvider. Any size other than Sm, Md or Lg falls to the
 * empty branch and leaves a blank frame.
 */
@Composable
fun EmphasisBasePreview(
    @PreviewParameter(provider = SizeProvider::class) size: Size
) {
    GLUiTheme {
        when (size) {
            Size.Sm -> Pattern.Emphasis.Base.Sm(
                title = "Emphasis.Base.Sm",
                subtitle = "Subtitle"
            )
            Size.Md -> Pattern.Emphasis.Base.Md(
                title = "Emphasis.Base.Md",
                subtitle = "Subtitle"
            )
            Size.Lg -> Pattern.Emphasis.Base.Lg(
                title = "Emphasis.Base.Lg",
                subtitle = "Subtitle"
            )
            else -> {}
        }
    }
}

@Preview(
    group = "Emphasis.Illustrated",
    showBackground = true
)
/**
 * Renders once per SizePosition from SizePositionProvider. Both size and position must match a
 * branch, otherwise the frame stays empty.
 */
@Composable
fun EmphasisIllustratedPreview(
    @PreviewParameter(provider = SizePositionProvider::class) data: SizePosition
) {
    GLUiTheme {
        when (data.size) {
            Size.Sm -> when (data.position) {
                Position.Start -> Pattern.Emphasis.Illustrated.Sm.Start(
                    "Emphasis.Illustrated.Sm.Start",
                    "Subtitle",
                    illustration = Illustration.WalletTeal
                )
                Position.End -> Pattern.Emphasis.Illustrated.Sm.End(
                    "Emphasis.Illustrated.Sm.End",
                    "Subtitle",
                    illustration = Illustration.WalletTeal
                )
                else -> {}
            }
            Size.Md -> when (data.position) {
                Position.Start -> Pattern.Emphasis.Illustrated.Md.Start(
                    "Emphasis.Illustrated.Md.Start",
                    "Subtitle",
                    illustration = Illustration.WalletTeal
                )
                Position.End -> Pattern.Emphasis.Illustrated.Md.End(
                    "Emphasis.Illustrated.Md.End",
                    "Subtitle",
                    illustration = Illustration.WalletTeal
                )
                else -> {}
            }
            Size.Lg -> when (data.position) {
                Position.Start -> Pattern.Emphasis.Illustrated.Lg.Start(
                    "Emphasis.Illustrated.Lg.Start",
                    "Subtitle",
                    illustration = Illustration.WalletTeal
                )
                Position.End -> Pattern.Emphasis.Illustrated.Lg.End(
                    "Emphasis.Illustrated.Lg.End",
                    "Subtitle",
                    illustration = Illustration.WalletTeal
                )
                else -> {}
            }
            else -> {}
        }
    }
}

// Text column at the start, image at the end of a full-width row.
@Composable
private fun ImageEmphasisEnd(
    image: @Composable RowScope.() -> Unit,
    text: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceBetween spreads text, spacer and image across the full width, so the image stays flush
    // with the end however short the text is.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text lines stack from the top and align to the start, while the row centers the whole
        // column vertically against the image.
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) { text() }

        // Keeps at least a medium gap between text and image when the text is wide enough to fill
        // the row.
        Element.Space.Horizontal.Md()

        // Placed last so it lands at the end. Putting it before the text column would move the
        // image to the start.
        image()
    }
}
