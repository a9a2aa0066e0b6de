/*
 * Draws a suggestion card with a fixed-size image on the left, a text block with a call-to-action
 * row, and an optional close button on the right. The top-level composable builds the layout, and
 * the Component extension forwards every argument to it unchanged. innerCtaClick is wired to the
 * card, the inner row and both call-to-action buttons, while closeClick reaches only the close
 * button. The previews wrap calls in GLUiTheme, because the layout reads GLUiTheme.spacing values.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Elevated
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.IconSmall
import me.greenlight.ui.element.Small
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Xxs
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Sm
import me.greenlight.ui.R
import me.greenlight.ui.token.GLUiTheme

@Composable
fun SmartSuggestion(
    title: String,
    subtitle: String,
    body: String,
    innerCtaText: String,
    imageUrl: String,
    modifier: Modifier = Modifier,
    innerCtaIcon: Icon? = null,
    showCloseButton: Boolean = false,
    innerCtaClick: () -> Unit,
    closeClick: () -> Unit,
) {
    // The card's width is capped at the screen width minus spacing.xl, so a card is always
    // narrower than the screen; on a 360dp screen the cap is 360dp minus xl. cardPadding of zero
    // lets the image start at the card's own edge.
    Element.Card.Elevated(onClick = innerCtaClick, modifier = modifier
        .widthIn(max = LocalConfiguration.current.screenWidthDp.dp - GLUiTheme.spacing.xl),
        cardPadding = PaddingValues(0.dp)) {
        // This row is made clickable with the same callback as the card, so a tap anywhere in the
        // content calls innerCtaClick.
        Row(modifier = Modifier
            .clickable(onClick = innerCtaClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // The image always takes 112 by 142 dp, whatever the text length, which sets the
            // card's minimum height.
            Element.remoteImage(imageUrl, null, Modifier.width(112.dp).height(142.dp))
            Element.Space.Horizontal.Sm()
            // Top alignment here keeps the close button level with the first line of text, not
            // centred against the whole column.
            Row(modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                // weight(1f) gives the text column all width left over after the close button
                // takes its natural size; the end padding keeps the text off that button.
                Column(modifier = Modifier
                    .weight(1f)
                    .padding(end = GLUiTheme.spacing.sm),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    // isNotBlank treats whitespace-only input as missing, so a body of "" or "   "
                    // takes the Detail branch, where the subtitle may use 3 lines; a real body
                    // switches to Description, where the subtitle drops to 1 line and the body
                    // gets up to 3.
                    if (body.isNotBlank()) {
                        Pattern.Content.Base.Description.Sm(
                            title=title,
                            subtitle= subtitle,
                            description= body,
                            titleMaxLines = 2,
                            titleOverflow = TextOverflow.Ellipsis,
                            subtitleMaxLines = 1,
                            subtitleOverflow = TextOverflow.Ellipsis,
                            descriptionMaxLines = 3,
                            descriptionOverflow = TextOverflow.Ellipsis,)
                    } else {
                        Pattern.Content.Base.Detail.Sm(
                            title = title,
                            subtitle = subtitle,
                            titleMaxLines = 2,
                            titleOverflow = TextOverflow.Ellipsis,
                            subtitleMaxLines = 3,
                            subtitleOverflow = TextOverflow.Ellipsis)
                    }
                    // Adds a small vertical gap between the text block and the call-to-action row.
                    Element.Space.Vertical.Xxs()
                    Row(horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top) {
                        // Zero content padding lines the button text up with the text block above
                        // it at the start edge.
                        Element.Button.Text.Small(text = innerCtaText, onClick = innerCtaClick, contentPadding = PaddingValues(0.dp))
                        // When innerCtaIcon is null, the arrow icon is used, so this icon button
                        // is always shown and also calls innerCtaClick.
                        Element.Button.IconSmall(icon = innerCtaIcon?:Icon.ArrowRight, onClick = innerCtaClick)
                    }
                }
                // closeClick is only ever invoked from here; with showCloseButton false it is
                // still required but never called.
                if (showCloseButton) {
                    Element.Button.IconSmall(icon = Icon.X, onClick = closeClick)
                }
            }
        }
    }
}

/**
 * Takes the same parameters and defaults as the top-level function and passes them in the same
 * order.
 */
@Composable
fun Component.SmartSuggestion(
    title: String,
    subtitle: String,
    body: String,
    innerCtaText: String,
    imageUrl: String,
    modifier: Modifier = Modifier,
    innerCtaIcon: Icon? = null,
    showCloseButton: Boolean = false,
    innerCtaClick: () -> Unit,
    closeClick: () -> Unit,
) {
    // Package-qualified so the call goes to the plain overload, not back to this extension
    me.greenlight.ui.component.SmartSuggestion(
        title,
        subtitle,
        body,
        innerCtaText,
        imageUrl,
        modifier,
        innerCtaIcon,
        showCloseButton,
        innerCtaClick,
        closeClick,
    )
}

/**
 * An empty body sends this preview through the Detail branch, with no close button.
 */
@Preview(group = "SmartSuggestion", showBackground = true)
@Composable
fun SmartSuggestionPreview() = GLUiTheme {
    // The image source is a drawable resource id turned into its decimal string, since imageUrl
    // takes a String.
    SmartSuggestion(title = "Component test",
        subtitle = "Component subtitle",
        body = "",
        innerCtaText = "Link text",
        imageUrl = Integer.toString(R.drawable.ic_launcher_background),
        showCloseButton = false,
        innerCtaClick = {},
        closeClick = { })


}

/**
 * A non-blank body here exercises the Description branch with its three-line body limit.
 */
@Preview(group = "SmartSuggestion", showBackground = true)
@Composable
fun SmartSuggestionWithBodyPreview() = GLUiTheme {
    SmartSuggestion(title = "Component test",
        subtitle = "Component subtitle",
        body = "I have the body too, always missing it!",
        innerCtaText = "Link text",
        imageUrl = Integer.toString(R.drawable.ic_launcher_background),
        showCloseButton = false,
        innerCtaClick = {},
        closeClick = { })


}

/**
 * Same as the first preview but with showCloseButton true, so the close button appears at the top
 * right.
 */
@Preview(group = "SmartSuggestion", showBackground = true)
@Composable
fun SmartSuggestionClosePreview() = GLUiTheme {
    SmartSuggestion(title = "Component test",
        subtitle = "Component subtitle",
        body = "",
        innerCtaText = "Link text",
        imageUrl = Integer.toString(R.drawable.ic_launcher_background),
        showCloseButton = true,
        innerCtaClick = {},
        closeClick = { })
}

/**
 * Puts five cards in a horizontal lazy list, three in the Detail form and then two in the
 * Description form, with close buttons on all of them.
 */
@Preview(group = "SmartSuggestion", showBackground = true)
@Composable
fun HorizontalListPreview() = GLUiTheme {
    // spacing.lg is applied twice, once as outer padding and once as content padding, and cards
    // are separated by spacing.sm.
    LazyRow(
        contentPadding = PaddingValues(GLUiTheme.spacing.lg),
        horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.sm),
        modifier = Modifier.padding(GLUiTheme.spacing.lg)
    ) {
        items(3) {
            SmartSuggestion(
                imageUrl = Integer.toString(R.drawable.ic_launcher_background),
                title = "Component test", subtitle = "Component subtitle",
                body = "",
                showCloseButton = true,
                innerCtaText = "Link text",
                innerCtaClick = {},
                closeClick = {},
            )
        }
        items(2) {
            SmartSuggestion(
                imageUrl = Integer.toString(R.drawable.ic_launcher_background),
                title = "Component description",
                showCloseButton = true,
                subtitle = "and so on, and so on...",
                body = "This is a very long paragraph",
                innerCtaText = "Link text",
                innerCtaClick = {},
                closeClick = {},
            )
        }
    }
}
