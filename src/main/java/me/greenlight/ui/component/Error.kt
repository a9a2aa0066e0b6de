/*
 * Builds the error screens and cards for the UI library in Jetpack Compose. The `General` and
 * `Generic` overloads that take only callbacks read their text from string resources. They then
 * pass it to the overloads that take explicit text. `General` puts a close-only top bar above a
 * private body, and `Generic` draws a similar body whose subtitle and body text are optional.
 * `Connection` and `ConnectivityError` share one private full-screen layout, which scrolls and has
 * a retry button and a clickable help number. The previews at the end render each variant with
 * sample text, and one connectivity preview uses dark colors.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import me.greenlight.ui.R
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.ClickableBody2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Negative
import me.greenlight.ui.element.Secondary
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Small
import me.greenlight.ui.element.Surface
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xl
import me.greenlight.ui.element.Xxl
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Start
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

/**
 * Looks up five strings from resources for the current configuration and passes them to the
 * `General` overload that takes explicit text. That overload is chosen by the named `title`,
 * `subtitle` and `body` arguments. `onPhoneNumberClick` becomes the click handler for the
 * highlighted part of the contact text.
 */
@Composable
fun Component.Error.General(
    onCloseClick: () -> Unit,
    onConfirmButtonClick: () -> Unit,
    onPhoneNumberClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(id = R.string.accounts_error_title)
    val subtitle = stringResource(id = R.string.accounts_error_body)
    val body = stringResource(id = R.string.accounts_error_contact)
    val highlightedBodyText = stringResource(id = R.string.accounts_error_contact_highlighted)
    val confirmButtonText = stringResource(id = R.string.accounts_error_cta_button)
    Component.Error.General(
        title = title,
        subtitle = subtitle,
        body = body,
        highlightedBodyText = highlightedBodyText,
        confirmButtonText = confirmButtonText,
        onCloseClick = onCloseClick,
        onHighlightedTextClick = onPhoneNumberClick,
        onConfirmButtonClick = onConfirmButtonClick,
        modifier = modifier
    )
}

/**
 * Reads the same five strings as the resource-based `General`, but has no close callback, so no
 * top bar is drawn. Every string is non-null here, so the explicit `Generic` overload shows its
 * subtitle, its clickable body and its button.
 */
@Composable
fun Component.Error.Generic(
    onConfirmButtonClick: () -> Unit,
    onPhoneNumberClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val title = stringResource(id = R.string.accounts_error_title)
    val subtitle = stringResource(id = R.string.accounts_error_body)
    val body = stringResource(id = R.string.accounts_error_contact)
    val highlightedBodyText = stringResource(id = R.string.accounts_error_contact_highlighted)
    val confirmButtonText = stringResource(id = R.string.accounts_error_cta_button)
    Component.Error.Generic(
        title = title,
        subtitle = subtitle,
        body = body,
        highlightedBodyText = highlightedBodyText,
        confirmButtonText = confirmButtonText,
        onConfirmButtonClick = onConfirmButtonClick,
        onHighlightedBodyTextClick = onPhoneNumberClick,
        modifier = modifier
    )
}

// region full screen errors

@Composable
fun ConnectivityError(
    onClickRefresh: () -> Unit,
    onClickContact: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.connectivity_error_title),
    body: String = stringResource(id = R.string.connectivity_error_reason),
    refreshButtonEnabled: Boolean = true,
) = ConnectionErrorBody(
    modifier = modifier,
    title = title,
    body = body,
    refreshButtonEnabled = refreshButtonEnabled,
    onClickRefresh = onClickRefresh,
    onClickContact = onClickContact
)

/**
 * Does the same as `ConnectivityError`: both forward their arguments to `ConnectionErrorBody`
 * unchanged. The defaults for `title` and `body` call `stringResource`, so they are read from
 * resources only when the caller leaves them out. Setting `refreshButtonEnabled` to false disables
 * only the retry button; the contact link stays clickable.
 */
@Composable
fun Component.Error.Connection(
    onClickRefresh: () -> Unit,
    onClickContact: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.connectivity_error_title),
    body: String = stringResource(id = R.string.connectivity_error_reason),
    refreshButtonEnabled: Boolean = true,
) = ConnectionErrorBody(
    modifier = modifier,
    title = title,
    body = body,
    refreshButtonEnabled = refreshButtonEnabled,
    onClickRefresh = onClickRefresh,
    onClickContact = onClickContact
)

/**
 * Lays out a full-screen connectivity error from top to bottom: title, reason, illustration, retry
 * button, then a help headline and a help message with a clickable number. The retry text, the
 * illustration and the help strings always come from resources; only `title` and `body` can be
 * changed by the caller.
 */
@Composable
private fun ConnectionErrorBody(
    modifier: Modifier,
    title: String,
    body: String,
    onClickRefresh: () -> Unit,
    refreshButtonEnabled: Boolean,
    onClickContact: () -> Unit,
) {
    // The surface fills the whole screen in the theme's screen color, and an elevation of 0 keeps
    // it flat with no shadow.
    Surface(
        modifier = modifier.fillMaxSize(),
        color = GLUiTheme.colors.screenSurface,
        elevation = 0.dp
    ) {
        // The scroll state is remembered across recompositions, so the scroll position survives a
        // rebuild. Vertical scrolling keeps the help section reachable on screens too short for
        // the whole column.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the top block gets the padding of 32 dp top and bottom and 24 dp on each side.
            // The help section below it sits directly in the outer column, without that padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 32.dp, horizontal = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Element.Text.Title2(
                    text = title,
                    textAlign = TextAlign.Center
                )
                Element.Text.Body1(
                    text = body,
                    textAlign = TextAlign.Center
                )
                Element.Space.Vertical.Xl()
                // The content description reuses `body`, so screen readers announce the image with
                // the same reason text shown above it.
                Image(
                    painter = painterResource(id = R.drawable.graphic_connectivity_error),
                    contentDescription = body
                )
                Element.Space.Vertical.Xl()
                // `enabled` comes from `refreshButtonEnabled`; `onClickRefresh` is used only here.
                Element.Button.Secondary.Full(
                    text = stringResource(id = R.string.connectivity_error_retry_message),
                    enabled = refreshButtonEnabled,
                    onClick = onClickRefresh,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            Element.Space.Vertical.Lg()
            val helpTitle = stringResource(id = R.string.connectivity_error_help_title)
            Pattern.Headline.Icon.Sm.Start(
                icon = Icon.HelpSquare,
                text = helpTitle,
                iconTint = GLUiTheme.colors.tertiary
            )
            val helpNumber = stringResource(id = R.string.connectivity_error_help_number)
            // The number is put into the message as a format argument, so `helpMessage` contains
            // `helpNumber` word for word. That same `helpNumber` is then passed below as the
            // clickable part of the text.
            val helpMessage = stringResource(id = R.string.connectivity_error_help_message, helpNumber)
            Element.Space.Vertical.Sm()
            Element.Text.ClickableBody2(
                text = helpMessage,
                clickableText = helpNumber,
                clickableColor = GLUiTheme.colors.primaryVariant,
                onClickableTextClick = onClickContact
            )
            Element.Space.Vertical.Md()
        }
    }
}

// endregion full screen errors

// region shared cards and pieces

@Composable
fun Component.Error.Card(
    title: String,
    ctaText: String,
    onCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
    ctaAccessibilityText: String? = null
) = Element.Card.Secondary(modifier = modifier) {
    // The column is centered inside the secondary card, with the title above a small secondary
    // button. When `ctaAccessibilityText` is left as null, that null is what the button receives
    // as its accessibility label.
    Column(
        modifier = Modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Element.Text.Body2(
            text = title,
            textAlign = TextAlign.Center
        )
        Element.Space.Vertical.Md()
        Element.Button.Secondary.Small(
            text = ctaText,
            accessibilityLabel = ctaAccessibilityText,
            onClick = onCtaClick
        )
    }
}

/**
 * Shows a negative card, the title and a full-width tertiary button, plus any optional parts that
 * were given. A null `subtitle` skips that line. A null `body` skips the spacer, the clickable
 * text and `onHighlightedBodyTextClick` together. The default for that click is a no-op.
 */
@Composable
fun Component.Error.Generic(
    title: String,
    confirmButtonText: String,
    onConfirmButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    body: String? = null,
    highlightedBodyText: String? = null,
    onHighlightedBodyTextClick: () -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Element.Card.Negative { }
        Element.Space.Vertical.Md()
        Element.Text.Title2(text = title)
        // The subtitle is centered, but the title above it is passed no alignment.
        if (subtitle != null) {
            Element.Text.Body1(
                text = subtitle,
                textAlign = TextAlign.Center
            )
        }
        if (body != null) {
            Element.Space.Vertical.Md()
            // A null `highlightedBodyText` becomes an empty string here, while the body text
            // itself is still shown. The clickable part is drawn without text decoration.
            Element.Text.ClickableBody2(
                text = body,
                clickableText = highlightedBodyText.orEmpty(),
                textDecoration = TextDecoration.None,
                onClickableTextClick = onHighlightedBodyTextClick
            )
        }
        Element.Space.Vertical.Md()
        // This button gets no modifier, unlike the one in `GeneralErrorBody`, which is padded by
        // `spacing.md` on each side.
        Element.Button.Tertiary.Full(
            text = confirmButtonText,
            onClick = onConfirmButtonClick
        )
    }
}

/**
 * Puts a close-only top bar above the shared error body. The column aligns its children to the
 * start, so the bar sits at the start edge, and `GeneralErrorBody` centers its own content.
 */
@Composable
fun Component.Error.General(
    title: String,
    subtitle: String,
    body: String,
    highlightedBodyText: String,
    confirmButtonText: String,
    onCloseClick: () -> Unit,
    onHighlightedTextClick: () -> Unit,
    onConfirmButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) = Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The title is null, so the bar shows only the close control, which calls `onCloseClick`.
    Component.TopNavBar.Close.Base(
        title = null,
        onCloseClick = onCloseClick
    )
    // The extra-extra-large spacer separates the top bar from the error body.
    Element.Space.Vertical.Xxl()
    GeneralErrorBody(
        title = title,
        subtitle = subtitle,
        body = body,
        highlightedBodyText = highlightedBodyText,
        confirmButtonText = confirmButtonText,
        onHighlightedBodyTextClick = onHighlightedTextClick,
        onConfirmButtonClick = onConfirmButtonClick
    )
}

/**
 * Has the same layout as the explicit `Generic` overload, but every text is required, so the
 * subtitle and clickable body are always shown. Its button is also padded by `spacing.md` on each
 * side.
 */
@Composable
private fun GeneralErrorBody(
    title: String,
    subtitle: String,
    body: String,
    highlightedBodyText: String,
    confirmButtonText: String,
    onConfirmButtonClick: () -> Unit,
    onHighlightedBodyTextClick: () -> Unit
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The negative card is drawn with empty content, as a block above the title.
    Element.Card.Negative { }
    Element.Space.Vertical.Md()
    Element.Text.Title2(text = title)
    Element.Text.Body1(
        text = subtitle,
        textAlign = TextAlign.Center
    )
    Element.Space.Vertical.Md()
    Element.Text.ClickableBody2(
        text = body,
        clickableText = highlightedBodyText,
        textDecoration = TextDecoration.None,
        onClickableTextClick = onHighlightedBodyTextClick
    )
    Element.Space.Vertical.Md()
    Element.Button.Tertiary.Full(
        modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
        text = confirmButtonText,
        onClick = onConfirmButtonClick
    )
}

// region previews

@Preview(showBackground = true)
@Composable
private fun GeneralErrorScreenPreview() = GLUiTheme {
    // The body and the highlighted text are the same number here, so the clickable part is the
    // whole body.
    Component.Error.General(
        title = "Something went wrong. Please try again.",
        subtitle = "If the issue persists, you can contact our Member Care Center at",
        body = "1-800-555-0100",
        highlightedBodyText = "1-800-555-0100",
        confirmButtonText = "DONE",
        onCloseClick = {},
        onHighlightedTextClick = {},
        onConfirmButtonClick = {}
    )
}

@Preview(showBackground = true)
@Composable
fun BasicGenericErrorPreview() = GLUiTheme {
    // Shows the card with its default modifier and no accessibility label.
    Component.Error.Card(
        title = "An Error Occurred",
        ctaText = "Retry",
        onCtaClick = {}
    )
}

@Preview(showBackground = true)
@Composable
fun CustomGenericErrorPreview() = GLUiTheme {
    // Leaves out `onHighlightedBodyTextClick`, so tapping the highlighted number runs the default
    // no-op.
    Component.Error.Generic(
        title = "Some title",
        subtitle = "Some subtitle ",
        body = "Some body text ",
        highlightedBodyText = "123-456-7890",
        confirmButtonText = "Confirm",
        onConfirmButtonClick = {}
    )
}

@Preview(showBackground = false)
@Composable
fun ConnectivityErrorPreview() = GLUiTheme {
    // Uses the default title, reason text and enabled retry button, all read from resources.
    ConnectivityError(
        modifier = Modifier.fillMaxSize(),
        onClickRefresh = {},
        onClickContact = {}
    )
}

@Preview(showBackground = false)
@Composable
private fun ConnectivityErrorDarkPreview() = GLUiTheme(colors = greenlightDarkColors()) {
    ConnectivityError(
        modifier = Modifier.fillMaxSize(),
        onClickRefresh = {},
        onClickContact = {}
    )
}

@Preview
@Composable
fun ErrorCard() = GLUiTheme {

    // A gray background with 48 dp of padding on each side shows how the card fills a narrower
    // width against a contrasting color.
    Box(
        modifier = Modifier
            .background(Color.Gray)
            .padding(horizontal = 48.dp)
    ) {
        Component.Error.Card(
            modifier = Modifier
                .fillMaxWidth(),
            title = "An error occurred during image Capture. ",
            ctaText = "Done",
            onCtaClick = {}
        )
    }
}

@Preview
@Composable
private fun ErrorCardPreview() = GLUiTheme {
    // Writes the card layout out in full instead of calling `Component.Error.Card`. It adds a
    // `Box` around the column and sets an accessibility label on the button.
    val title = "An error occurred during image Capture. "
    val ctaText = "Try Again"
    val ctaAccessibilityText = "Tap to retry"
    Column {
        // The range `0..1` runs the loop twice, so two identical cards are stacked. Each card
        // fills the width and is padded by `spacing.md`.
        for (i in 0..1) {
            Element.Card.Secondary(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(GLUiTheme.spacing.md)
            ) {
                // The `Box` is what gets centered inside the card, and it wraps the column of
                // title and button.
                Box(modifier = Modifier.align(Alignment.Center)) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Element.Text.Body2(
                            text = title,
                            textAlign = TextAlign.Center
                        )
                        Element.Space.Vertical.Md()
                        Element.Button.Secondary.Small(
                            text = ctaText,
                            accessibilityLabel = ctaAccessibilityText,
                            onClick = {}
                        )
                    }
                }
            }
        }
    }
}

// endregion previews

// endregion shared cards and pieces
