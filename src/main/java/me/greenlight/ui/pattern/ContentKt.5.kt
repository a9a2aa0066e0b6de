package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.pattern.internal.Position
import me.greenlight.ui.pattern.internal.Size
import me.greenlight.ui.pattern.internal.SizePosition
import me.greenlight.ui.pattern.internal.SizePositionProvider
import me.greenlight.ui.pattern.internal.SizeProvider
import me.greenlight.ui.token.GLUiTheme

/**
 * Compose tooling renders one preview for each value that SizePositionProvider yields. Every size
 * and position pair it lists gets its own panel under the same group.
 */
@Composable
@Preview(
    group = "Content.Avatar.Description",
    showBackground = true,
)
fun ContentAvatarDescriptionPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) {
    GLUiTheme {
        // Sizes other than Sm, Md and Lg, and positions other than Start and End, fall through to
        // else and draw nothing. The result is an empty panel, not an error, so a new size or
        // position needs its own branch here.
        when (data.size) {
            Size.Sm -> when (data.position) {
                // Each testTag spells out the variant it renders, so renaming a variant means
                // changing its tag to keep the two in step.
                Position.Start -> Pattern.Content.Avatar.Description.Sm.Start(
                    testTag = "Avatar.Description.Sm.Start",
                    label = "Subtitle",
                    description = "Description",
                    firstName = "Alex",
                    lastName = "P"
                )
                Position.End -> Pattern.Content.Avatar.Description.Sm.End(
                    testTag = "Avatar.Description.Sm.End",
                    label = "Subtitle",
                    description = "Description",
                    firstName = "Alex",
                    lastName = "P"
                )
                else -> Unit
            }
            Size.Md -> when (data.position) {
                Position.Start -> Pattern.Content.Avatar.Description.Md.Start(
                    testTag = "Avatar.Description.Md.Start",
                    label = "Subtitle",
                    description = "Description",
                    firstName = "Alex",
                    lastName = "P"
                )
                Position.End -> Pattern.Content.Avatar.Description.Md.End(
                    testTag = "Avatar.Description.Md.End",
                    label = "Subtitle",
                    description = "Description",
                    firstName = "Alex",
                    lastName = "P"
                )
                else -> Unit
            }
            Size.Lg -> when (data.position) {
                Position.Start -> Pattern.Content.Avatar.Description.Lg.Start(
                    testTag = "Avatar.Description.Lg.Start",
                    label = "Subtitle",
                    description = "Description",
                    firstName = "Alex",
                    lastName = "P"
                )
                Position.End -> Pattern.Content.Avatar.Description.Lg.End(
                    testTag = "Avatar.Description.Lg.End",
                    label = "Subtitle",
                    description = "Description",
                    firstName = "Alex",
                    lastName = "P"
                )
                else -> Unit
            }
            else -> Unit
        }
    }
}

@Composable
@Preview(
    group = "Content.Avatar.Detail",
    showBackground = true,
)
/**
 * This follows the same size and position layout as the Description preview. Detail takes a single
 * detail string instead of a label and a description.
 */
fun ContentAvatarDetailPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) {
    GLUiTheme {
        when (data.size) {
            Size.Sm -> when (data.position) {
                Position.Start -> Pattern.Content.Avatar.Detail.Sm.Start(
                    testTag = "Avatar.Detail.Sm.Start",
                    detail = "Subtitle",
                    firstName = "Alex",
                    lastName = "P",
                )
                Position.End -> Pattern.Content.Avatar.Detail.Sm.End(
                    testTag = "Avatar.Detail.Sm.End",
                    detail = "Subtitle",
                    firstName = "Alex",
                    lastName = "P",
                )
                else -> Unit
            }
            Size.Md -> when (data.position) {
                Position.Start -> Pattern.Content.Avatar.Detail.Md.Start(
                    testTag = "Avatar.Detail.Md.Start",
                    detail = "Subtitle",
                    firstName = "Alex",
                    lastName = "P",
                )
                Position.End -> Pattern.Content.Avatar.Detail.Md.End(
                    testTag = "Avatar.Detail.Md.End",
                    detail = "Subtitle",
                    firstName = "Alex",
                    lastName = "P",
                )
                else -> Unit
            }
            Size.Lg -> when (data.position) {
                Position.Start -> Pattern.Content.Avatar.Detail.Lg.Start(
                    testTag = "Avatar.Detail.Lg.Start",
                    detail = "Subtitle",
                    firstName = "Alex",
                    lastName = "P",
                )
                Position.End -> Pattern.Content.Avatar.Detail.Lg.End(
                    testTag = "Avatar.Detail.Lg.End",
                    detail = "Subtitle",
                    firstName = "Alex",
                    lastName = "P",
                )
                else -> Unit
            }
            else -> Unit
        }
    }
}

@Composable
@Preview(
    group = "Content.Avatar.Tldr",
    showBackground = true,
)
/**
 * Tldr variants have no Start or End form, so this preview uses SizeProvider and varies only the
 * size.
 */
fun ContentAvatarTldrPreview(@PreviewParameter(SizeProvider::class) size: Size) {
    GLUiTheme {
        // Any size beyond Sm, Md and Lg renders nothing here.
        when (size) {
            Size.Sm -> Pattern.Content.Avatar.Tldr.Sm(
                testTag = "Avatar.Tldr.Sm",
                firstName = "Alex",
                lastName = "P"
            )
            Size.Md -> Pattern.Content.Avatar.Tldr.Md(
                testTag = "Avatar.Tldr.Md",
                firstName = "Alex",
                lastName = "P"
            )
            Size.Lg -> Pattern.Content.Avatar.Tldr.Lg(
                testTag = "Avatar.Tldr.Lg",
                firstName = "Alex",
                lastName = "P"
            )
            else -> Unit
        }
    }
}
