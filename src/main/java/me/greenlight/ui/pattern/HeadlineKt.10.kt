package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Sm
import me.greenlight.ui.pattern.internal.Position
import me.greenlight.ui.pattern.internal.Size
import me.greenlight.ui.pattern.internal.SizePosition
import me.greenlight.ui.pattern.internal.SizePositionProvider
import me.greenlight.ui.token.GLUiTheme

/**
 * Rendered once per SizePosition supplied by SizePositionProvider, so each size and position pair
 * gets its own preview entry.
 */
@Preview(group = "Headline.Icon", showBackground = true)
@Composable
fun HeadlineIconPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) {
    GLUiTheme {
        // Any size or position not matched below renders nothing for that entry, leaving an empty
        // preview.
        when (data.size) {
            Size.Sm -> {
                when (data.position) {
                    // Each label names its own variant, so a preview that shows the wrong variant
                    // is easy to spot.
                    Position.Start -> Pattern.Headline.Icon.Sm.Start(Icon.InfoCircleFilled, "Icon.Sm.Start")
                    Position.End -> Pattern.Headline.Icon.Sm.End(Icon.InfoCircleFilled, "Icon.Sm.End")
                    else -> {}
                }
            }
            Size.Md -> {
                when (data.position) {
                    Position.Start -> Pattern.Headline.Icon.Md.Start(Icon.InfoCircleFilled, "Icon.Md.Start")
                    Position.End -> Pattern.Headline.Icon.Md.End(Icon.InfoCircleFilled, "Icon.Md.End")
                    else -> {}
                }
            }
            Size.Lg -> {
                when (data.position) {
                    Position.Start -> Pattern.Headline.Icon.Lg.Start(Icon.InfoCircleFilled, "Icon.Lg.Start")
                    Position.End -> Pattern.Headline.Icon.Lg.End(Icon.InfoCircleFilled, "Icon.Lg.End")
                    else -> {}
                }
            }
            else -> {}
        }
    }
}

@Preview(group = "Headline.Illustrated", showBackground = true)
@Composable
fun HeadlineIllustratedPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) {
    GLUiTheme {
        when (data.size) {
            Size.Sm -> {
                when (data.position) {
                    // Illustrated variants take the text first and the illustration second, the
                    // reverse of the Icon variants.
                    Position.Start -> Pattern.Headline.Illustrated.Sm.Start("Illustrated.Sm.Start", Illustration.CarCollisionTeal)
                    Position.End -> Pattern.Headline.Illustrated.Sm.End("Illustrated.Sm.End", Illustration.CarCollisionTeal)
                    else -> {}
                }
            }
            Size.Md -> {
                when (data.position) {
                    Position.Start -> Pattern.Headline.Illustrated.Md.Start("Illustrated.Md.Start", Illustration.CarCollisionTeal)
                    Position.End -> Pattern.Headline.Illustrated.Md.End("Illustrated.Md.End", Illustration.CarCollisionTeal)
                    else -> {}
                }
            }
            Size.Lg -> {
                when (data.position) {
                    Position.Start -> Pattern.Headline.Illustrated.Lg.Start("Illustrated.Lg.Start", Illustration.CarCollisionTeal)
                    Position.End -> Pattern.Headline.Illustrated.Lg.End("Illustrated.Lg.End", Illustration.CarCollisionTeal)
                    else -> {}
                }
            }
            else -> {}
        }
    }
}

// Lays out an image and a text side by side, vertically centered, with a small horizontal space between.
@Composable
private fun ImageHeadline(
    image: @Composable RowScope.() -> Unit,
    text: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children are packed at the leading edge and centered vertically, so an image and text of
    // different heights share a middle line and any spare width falls after the text.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        image()
        // This spacer always separates image and text, even when either slot draws nothing.
        Element.Space.Horizontal.Sm()
        text()
    }
}
