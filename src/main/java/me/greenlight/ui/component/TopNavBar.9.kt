package me.greenlight.ui.component

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Title4
import me.greenlight.ui.token.GLUiTheme

// Top bar with a start slot, an optional one-line title (a spacer takes its place when the
// title is blank) and an optional end slot; slot content is tinted with the primary color.
@Composable
private fun TopNavBar(
    title: String?,
    startContent: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    endContent: (@Composable RowScope.() -> Unit)? = null,
) {
    val iconColor = GLUiTheme.colors.primary

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The primary tint covers only the slots. The title keeps its own color.
        CompositionLocalProvider(LocalContentColor provides iconColor) {
            startContent()
        }
        // A whitespace-only title such as " " counts as absent. The .not() call hides the non-null
        // result of isNullOrBlank from the compiler, so orEmpty() is only there to produce a
        // String.
        if (title.isNullOrBlank().not()) {
            Element.Text.Title4(
                text = title.orEmpty(),
                modifier = Modifier.weight(1f),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
            )
        } else {
            // The weighted spacer keeps the end slot pinned to the right when there is no title.
            Spacer(Modifier.weight(1f))
        }
        // The end slot sits in its own row, and that row stays even when empty, so adding or
        // removing end content animates its width over 200 ms. The weighted title or spacer grows
        // or shrinks to match.
        Row(
            modifier = Modifier.animateContentSize(animationSpec = tween(200)),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            if (endContent != null) {
                // The gap after the title is added only when end content exists.
                TopBarTitleEndSpacer()
                CompositionLocalProvider(LocalContentColor provides iconColor) {
                    endContent()
                }
            }
        }
        TopBarEndSpacer()
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarAvatarNoDataFallbackPreview() {
    GLUiTheme {
        TopNavBar(
            title = "Title",
            startContent = {
                TopBarEndSpacer()
            },
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
private fun TopNavBarAvatarNoDataPreview() {
    GLUiTheme {
        TopNavBar(
            title = " ",
            startContent = {
                TopBarEndSpacer()
                AppBarButton(iconRes = IconRecipeList, onClick = null)
            },
        )
    }
}

@Preview(group = "TopNavBar", showBackground = true)
@Composable
fun TopNavBarAvatarLongTitlePreview() {
    GLUiTheme {
        TopNavBar(
            title = "Longer title text goes here",
            startContent = {
                TopBarEndSpacer()
                AppBarButton(iconRes = IconRecipeList, onClick = null)
            },
        )
    }
}
