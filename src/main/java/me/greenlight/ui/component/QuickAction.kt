/*
 * Renders a quick action: an icon-only button stacked above a centered title, with the whole
 * column acting as one clickable, accessible target. Base and Primary take the same parameters and
 * differ only in which button element they hand to BaseQuickAction, which does the layout, click
 * handling and semantics. The same onClick and enabled values reach both the inner button and the
 * surrounding column, so a tap on the icon or on the title runs the same callback, and disabling
 * turns both off together. The previews show single actions, enabled and disabled pairs, and rows
 * with wrapping titles.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Sm
import me.greenlight.ui.token.GLUiTheme

/**
 * Outlined variant. titleMaxLines defaults to Int.MAX_VALUE, so the title wraps freely unless a
 * caller caps it. titleOverflow only takes effect once that cap is reached: with titleMaxLines =
 * 2, a long title shows two lines ending in an ellipsis. onClickLabel goes only to the column's
 * clickable, where it serves accessibility.
 */
@Composable
fun Component.QuickAction.Base(
    icon: Icon,
    title: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Ellipsis,
    onClick: () -> Unit,
    onClickLabel: String? = null,
    enabled: Boolean = true,
) = BaseQuickAction(
    title,
    titleMaxLines,
    titleOverflow,
    enabled,
    {
        // The button gets empty text so it shows just the icon; the visible label is the title
        // that BaseQuickAction draws below it.
        Element.Button.Outlined.Full(
            text = "",
            onClick = onClick,
            icon = icon,
            enabled = enabled
        )
    },
    modifier,
    onClick,
    onClickLabel
)

@Preview
@Composable
private fun QuickActionTablePreview() {
    GLUiTheme {
        Component.QuickAction.Base(
            icon = Icon.Bookmark,
            title = "Music",
            onClick = {}
        )
    }
}

/**
 * Takes the same parameters and delegation as Base, so layout, clicks and accessibility behave the
 * same; only the button element passed to BaseQuickAction changes.
 */
@Composable
fun Component.QuickAction.Primary(
    icon: Icon,
    title: String,
    modifier: Modifier = Modifier,
    titleMaxLines: Int = Int.MAX_VALUE,
    titleOverflow: TextOverflow = TextOverflow.Ellipsis,
    onClick: () -> Unit,
    onClickLabel: String? = null,
    enabled: Boolean = true,
) = BaseQuickAction(
    title,
    titleMaxLines,
    titleOverflow,
    enabled,
    {
        // Filled primary button, again with empty text so only the icon appears.
        Element.Button.Primary.Full(
            text = "",
            onClick = onClick,
            icon = icon,
            enabled = enabled
        )
    },
    modifier,
    onClick,
    onClickLabel
)

@Preview
@Composable
private fun QuickActionPrimaryPreview() {
    GLUiTheme {
        Component.QuickAction.Primary(
            icon = Icon.Bookmark,
            title = "Music",
            onClick = {}
        )
    }
}

@Preview(showBackground = true)
@Composable
fun QuickActionEnabledPreview() {
    GLUiTheme {
        // Top vertical alignment keeps the buttons level even when the titles beneath them have
        // different heights. wrapContentSize(unbounded = true) on each child lets it take its own
        // measured size even where the row's constraints are tighter.
        Row(
            modifier = Modifier.padding(GLUiTheme.spacing.md),
            horizontalArrangement = Arrangement.spacedBy(
                GLUiTheme.spacing.md,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.Top
        ) {
            Component.QuickAction.Base(
                icon = Icon.Bookmark,
                title = "Music",
                onClick = {},
                titleMaxLines = 2,
                titleOverflow = TextOverflow.Ellipsis,
                modifier = Modifier.wrapContentSize(unbounded = true)
            )
            Component.QuickAction.Primary(
                icon = Icon.Bookmark,
                title = "Music",
                onClick = {},
                titleMaxLines = 2,
                titleOverflow = TextOverflow.Ellipsis,
                modifier = Modifier.wrapContentSize(unbounded = true)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun QuickActionDisabledPreview() {
    GLUiTheme {
        // Mirrors the enabled row with enabled = false, which disables the inner button and also
        // the column's clickable.
        Row(
            modifier = Modifier.padding(GLUiTheme.spacing.md),
            horizontalArrangement = Arrangement.spacedBy(
                GLUiTheme.spacing.md,
                Alignment.CenterHorizontally
            ),
            verticalAlignment = Alignment.Top
        ) {
            Component.QuickAction.Base(
                icon = Icon.Bookmark,
                title = "Music",
                onClick = {},
                titleMaxLines = 2,
                titleOverflow = TextOverflow.Ellipsis,
                enabled = false,
                modifier = Modifier.wrapContentSize(unbounded = true)
            )
            Component.QuickAction.Primary(
                icon = Icon.Bookmark,
                title = "Music",
                onClick = {},
                titleMaxLines = 2,
                titleOverflow = TextOverflow.Ellipsis,
                enabled = false,
                modifier = Modifier.wrapContentSize(unbounded = true)
            )
        }
    }
}

@Preview
@Composable
private fun QuickActionPrimaryDisabledPreview() {
    GLUiTheme {
        Component.QuickAction.Primary(
            icon = Icon.Bookmark,
            title = "Music",
            enabled = false,
            onClick = {}
        )
    }
}

@Preview
@Composable
private fun QuickActionDisabledTablePreview() {
    GLUiTheme {
        Component.QuickAction.Base(
            icon = Icon.Bookmark,
            title = "Music",
            onClick = {},
            enabled = false
        )
    }
}

@Preview
@Composable
private fun QuickActionGridPreview() {
    GLUiTheme {
        // Three Base actions with titles of differing length and no line cap. Each longer title
        // may wrap onto as many lines as its measured width needs.
        Row(
            modifier = Modifier.padding(GLUiTheme.spacing.md),
            horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top
        ) {
            Component.QuickAction.Base(
                icon = Icon.Bookmark,
                title = "Music",
                onClick = {},
                modifier =Modifier.wrapContentSize(unbounded = true),
            )
            Component.QuickAction.Base(
                icon = Icon.Card,
                title = "Eventual title",
                onClick = {},
                modifier =Modifier.wrapContentSize(unbounded = true),
            )
            Component.QuickAction.Base(
                icon = Icon.Wallet,
                title = "Netdenov shelf",
                onClick = {},
                modifier =Modifier.wrapContentSize(unbounded = true),
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun QuickActionRowTwoLinesPreview() {
    GLUiTheme {
        // Three identical long titles capped at titleMaxLines = 2. wrapContentWidth(unbounded =
        // true) lets each action measure its width without the row's maximum width limiting it.
        Row(
            horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.md, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
            modifier = Modifier.padding(GLUiTheme.spacing.md)
        ) {
            Component.QuickAction.Base(
                onClick = {},
                icon = Icon.Star,
                title = "Some title with a lot of words",
                modifier = Modifier.wrapContentWidth(unbounded = true),
                titleMaxLines = 2
            )
            Component.QuickAction.Base(
                onClick = {},
                icon = Icon.Star,
                title = "Some title with a lot of words",
                modifier = Modifier.wrapContentWidth(unbounded = true),
                titleMaxLines = 2
            )
            Component.QuickAction.Base(
                onClick = {},
                icon = Icon.Star,
                title = "Some title with a lot of words",
                modifier = Modifier.wrapContentWidth(unbounded = true),
                titleMaxLines = 2
            )
        }
    }
}

/**
 * Holds the layout shared by every variant. button is the composable drawn on top. onClick and
 * enabled are applied to the column here and are also passed into button by the callers, so both
 * surfaces respond.
 */
@Composable
private fun BaseQuickAction(
    title: String,
    titleMaxLines: Int,
    titleOverflow: TextOverflow,
    enabled: Boolean,
    button: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onClickLabel: String?,
) {
    // indication = null means tapping the column draws no ripple of its own. The interaction
    // source is remembered so the same instance is kept across recompositions. Role.Button and
    // onClickLabel describe the action to accessibility services.
    Column(
        modifier.clickable(
            enabled = enabled,
            onClickLabel = onClickLabel,
            role = Role.Button,
            onClick = onClick,
            indication = null,
            interactionSource = remember { MutableInteractionSource() }
        ).clearAndSetSemantics {
            // clearAndSetSemantics drops the semantics of the children, including the empty-text
            // button and the title text. Accessibility services then read one node described by
            // title instead of separate focusable parts.
            contentDescription = title
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The order is button, a small vertical gap, then the title. Arrangement.Top and
        // CenterHorizontally stack these from the top and center each one on the column's width.
        button()
        Element.Space.Vertical.Sm()
        // Centered alignment keeps wrapped, multi-line titles balanced under the button.
        Element.Text.Body2(
            title,
            maxLines = titleMaxLines,
            overflow = titleOverflow,
            textAlign = TextAlign.Center
        )
    }
}
