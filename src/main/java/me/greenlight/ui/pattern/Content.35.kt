package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.element.Icon
import me.greenlight.ui.pattern.internal.NotSupportedPattern
import me.greenlight.ui.pattern.internal.Position
import me.greenlight.ui.pattern.internal.Size
import me.greenlight.ui.pattern.internal.SizePosition
import me.greenlight.ui.pattern.internal.SizePositionProvider
import me.greenlight.ui.token.GLUiTheme

/**
 * The provider yields SizePosition values, and each one produces a separate preview in this group.
 */
@Preview(group = "Content.Icon.Description", showBackground = true)
@Composable
fun ContentIconDescriptionPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) = GLUiTheme {
    // Only Sm renders the real component. Any size other than Sm, Md or Lg also renders nothing.
    when(data.size) {
        Size.Sm -> {
            // Only Start and End map to a pattern. Any other position falls to the empty else
            // branch and leaves the preview frame blank.
            when(data.position) {
                Position.Start -> Pattern.Content.Icon.Description.Sm.Start(
                    title = "Icon.Description.Sm.Start",
                    subtitle = "Subtitle",
                    tag = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                Position.End -> Pattern.Content.Icon.Description.Sm.End(
                    title = "Icon.Description.Sm.End",
                    subtitle = "Subtitle",
                    tag = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                else -> {}
            }
        }
        // Md and Lg have no implementation here, so they show a placeholder. Its label joins the
        // size with the position's string form, so each unsupported combination gets its own name
        // in the preview pane.
        Size.Md -> NotSupportedPattern("ContentIconDescriptionMd${data.position}")
        Size.Lg -> NotSupportedPattern("ContentIconDescriptionLg${data.position}")
        else -> {}
    }
}

/**
 * This covers subtitle = null, which is a different input from the empty string passed in the next
 * preview.
 */
@Preview(group = "Content.Icon.Description", showBackground = true)
@Composable
fun ContentIconDescriptionNullSubtitlePreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) = GLUiTheme {
    when(data.size) {
        Size.Sm -> {
            when(data.position) {
                Position.Start -> Pattern.Content.Icon.Description.Sm.Start(
                    title = "Icon.Description.Sm.Start null subtitle",
                    subtitle = null,
                    tag = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                Position.End -> Pattern.Content.Icon.Description.Sm.End(
                    title = "Icon.Description.Sm.End null subtitle",
                    subtitle = null,
                    tag = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                else -> {}
            }
        }
        Size.Md -> NotSupportedPattern("ContentIconDescriptionMd${data.position}")
        Size.Lg -> NotSupportedPattern("ContentIconDescriptionLg${data.position}")
        else -> {}
    }
}

/**
 * An empty string is passed instead of null, so both ways of giving no subtitle text are previewed
 * side by side.
 */
@Preview(group = "Content.Icon.Description", showBackground = true)
@Composable
fun ContentIconDescriptionBlankSubtitlePreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) = GLUiTheme {
    when(data.size) {
        Size.Sm -> {
            when(data.position) {
                Position.Start -> Pattern.Content.Icon.Description.Sm.Start(
                    title = "Icon.Description.Sm.Start blank subtitle",
                    subtitle = "",
                    tag = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                Position.End -> Pattern.Content.Icon.Description.Sm.End(
                    title = "Icon.Description.Sm.End blank subtitle",
                    subtitle = "",
                    tag = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                else -> {}
            }
        }
        Size.Md -> NotSupportedPattern("ContentIconDescriptionMd${data.position}")
        Size.Lg -> NotSupportedPattern("ContentIconDescriptionLg${data.position}")
        else -> {}
    }
}

/**
 * The title and subtitle are much longer than in the other previews, to show how the layout
 * handles text that may not fit on one line.
 */
@Preview(group = "Content.Icon.Description", showBackground = true)
@Composable
fun ContentIconDescriptionLongTextPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) = GLUiTheme {
    when(data.size) {
        Size.Sm -> {
            when(data.position) {
                Position.Start -> Pattern.Content.Icon.Description.Sm.Start(
                    title = "Icon.Description.Sm.Start with lengthy text - This is an example",
                    subtitle = "This could also be a pretty lengthy subtitle of a notification",
                    tag = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                Position.End -> Pattern.Content.Icon.Description.Sm.End(
                    title = "Icon.Description.Sm.End with lengthy text - This is an example",
                    subtitle = "This could also be a pretty lengthy subtitle of a notification",
                    tag = "Description",
                    icon = Icon.InfoCircleFilled,
                )
                else -> {}
            }
        }
        Size.Md -> NotSupportedPattern("ContentIconDescriptionMd${data.position}")
        Size.Lg -> NotSupportedPattern("ContentIconDescriptionLg${data.position}")
        else -> {}
    }
}
