package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Title1
import me.greenlight.ui.pattern.internal.Position
import me.greenlight.ui.pattern.internal.Size
import me.greenlight.ui.pattern.internal.SizePosition
import me.greenlight.ui.pattern.internal.SizePositionProvider
import me.greenlight.ui.pattern.internal.SizeProvider
import me.greenlight.ui.token.GLUiTheme

/**
 * Only the headline as a whole gets the caller's modifier; the title gets a plain Modifier. The
 * title is kept to one line and cut with an ellipsis, so a long name never pushes the avatar row
 * taller.
 */
@Composable
fun Pattern.Headline.Avatar.Lg.Start(
    text: String,
    modifier: Modifier = Modifier,
    avatarUrl: String? = null,
    firstName: String? = null,
    lastName: String? = null,
): Unit = ImageHeadline(
    image = { Element.Avatar.Lg(avatarUrl = avatarUrl, firstName = firstName, lastName = lastName) },
    text = {
        Element.Text.Title1(
            text = text,
            modifier = Modifier,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    },
    modifier = modifier,
)

/**
 * Renders one preview for each size and position pair from SizePositionProvider, all using the
 * same initials so only the layout differs.
 */
@Preview(group = "Headline.Avatar", showBackground = true)
@Composable
fun HeadlineAvatarPreview(
    @PreviewParameter(SizePositionProvider::class) data: SizePosition,
) = GLUiTheme {
    when (data.size) {
        // Any position other than Start or End falls to the else branch and draws nothing, so that
        // preview comes out empty.
        Size.Sm -> when (data.position) {
            Position.Start -> Pattern.Headline.Avatar.Sm.Start(
                text = "Avatar.Sm.Start",
                firstName = "Sam",
                lastName = "T",
            )

            Position.End -> Pattern.Headline.Avatar.Sm.End(
                text = "Avatar.Sm.End",
                firstName = "Sam",
                lastName = "T",
            )

            else -> Unit
        }

        Size.Md -> when (data.position) {
            Position.Start -> Pattern.Headline.Avatar.Md.Start(
                text = "Avatar.Md.Start",
                firstName = "Sam",
                lastName = "T",
            )

            Position.End -> Pattern.Headline.Avatar.Md.End(
                text = "Avatar.Md.End",
                firstName = "Sam",
                lastName = "T",
            )

            else -> Unit
        }

        Size.Lg -> when (data.position) {
            Position.Start -> Pattern.Headline.Avatar.Lg.Start(
                text = "Avatar.Lg.Start",
                firstName = "Sam",
                lastName = "T",
            )

            Position.End -> Pattern.Headline.Avatar.Lg.End(
                text = "Avatar.Lg.End",
                firstName = "Sam",
                lastName = "T",
            )

            else -> Unit
        }
    }
}

@Preview(group = "Headline.Base", showBackground = true)
@Composable
fun HeadlineBasePreview(
    @PreviewParameter(SizeProvider::class) size: Size,
) = GLUiTheme {
    // Every size branch here draws a headline, so each preview from SizeProvider shows something.
    when (size) {
        Size.Sm -> Pattern.Headline.Base.Sm(text = "Base.Sm")
        Size.Md -> Pattern.Headline.Base.Md(text = "Base.Md")
        Size.Lg -> Pattern.Headline.Base.Lg(text = "Base.Lg")
    }
}
