package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import me.greenlight.ui.element.Display2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xxs
import me.greenlight.ui.pattern.internal.NotSupportedPattern
import me.greenlight.ui.pattern.internal.Position
import me.greenlight.ui.pattern.internal.Size
import me.greenlight.ui.pattern.internal.SizePosition
import me.greenlight.ui.pattern.internal.SizePositionProvider
import me.greenlight.ui.token.GLUiTheme

/**
 * The medium pattern uses the large avatar element. The title sits above the subtitle, with an
 * extra-extra-small vertical gap between them.
 */
@Composable
fun Pattern.Emphasis.Avatar.Md.Start(title: String, subtitle: String, modifier: Modifier = Modifier, url: String? = null, firstName: String? = null, lastName: String? = null) {
    ImageEmphasisStart(
        avatar = { Element.Avatar.Lg(url = url, firstName = firstName, lastName = lastName) },
        text = {
            Element.Text.Title4(text = title)
            Element.Space.Vertical.Xxs()
            Element.Text.Display2(text = subtitle)
        },
        modifier = modifier
    )
}

/**
 * Stacks the given content from the top and start edges and adds no spacing of its own, so any
 * gaps must come from the content.
 */
@Composable
private fun BaseEmphasis(
    text: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    content = text,
)

// Large avatar emphasis has no implementation, so the preview shows a placeholder for it.
@Preview(group = "Emphasis.Avatar", showBackground = true)
@Composable
fun EmphasisAvatarPreview(@PreviewParameter(SizePositionProvider::class) data: SizePosition) {
    GLUiTheme {
        // Any size or position not matched below falls through to an empty branch and renders
        // nothing.
        when (data.size) {
            Size.Sm -> when (data.position) {
                // No url is passed, so these previews show the avatar with only a first and last
                // name.
                Position.Start -> Pattern.Emphasis.Avatar.Sm.Start(
                    "Emphasis.Avatar.Sm.Start", "Subtitle", firstName = "Sam", lastName = "T"
                )
                Position.End -> Pattern.Emphasis.Avatar.Sm.End(
                    "Emphasis.Avatar.Sm.End", "Subtitle", firstName = "Sam", lastName = "T"
                )
                else -> {}
            }
            Size.Md -> when (data.position) {
                Position.Start -> Pattern.Emphasis.Avatar.Md.Start(
                    "Emphasis.Avatar.Md.Start", "Subtitle", firstName = "Sam", lastName = "T"
                )
                Position.End -> Pattern.Emphasis.Avatar.Md.End(
                    "Emphasis.Avatar.Md.End", "Subtitle", firstName = "Sam", lastName = "T"
                )
                else -> {}
            }
            Size.Lg -> when (data.position) {
                Position.Start -> NotSupportedPattern("Pattern.Emphasis.Avatar.Lg.Start")
                Position.End -> NotSupportedPattern("Pattern.Emphasis.Avatar.Lg.End")
                else -> {}
            }
            else -> {}
        }
    }
}
