/*
 * Shows an error as a negative-styled card with a small error icon beside the message, optionally
 * with a tappable link segment. ErrorMessage picks a clickable or a plain text element depending
 * on whether both link arguments are supplied. The two previews render each branch inside the app
 * theme.
 */
package me.greenlight.movemoney.ui.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.ClickableBody2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Negative
import me.greenlight.ui.token.GLUiTheme

/**
 * The caller's modifier goes only on the outer card, not on the inner row or text.
 */
@Composable
fun ErrorMessage(
    errorMessage: String,
    modifier: Modifier = Modifier,
    linkText: String? = null,
    onLinkClicked: (() -> Unit)? = null,
) {
    Element.Card.Negative(
        modifier = modifier,
    ) {
        // Top alignment keeps the icon level with the first text line when the message wraps.
        Row(
            horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.sm),
            verticalAlignment = Alignment.Top
        ) {
            Icon.ErrorCircle.Sm()
            Column(
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                // The link is only shown when both its text and its click handler are given
                if (linkText != null && onLinkClicked != null) {
                    Element.Text.ClickableBody2(
                        text = errorMessage,
                        clickableText = linkText,
                        onClickableTextClick = onLinkClicked,
                    )
                } else {
                    Element.Text.Body2(
                        text = errorMessage,
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ErrorMessageWithLinkPreview() {
    // The empty trailing lambda becomes onLinkClicked, so both link arguments are non-null and the
    // clickable branch renders.
    GLUiTheme { ErrorMessage("Error message with link text", linkText = "Link text") { } }
}

@Preview(showBackground = true)
@Composable
private fun ErrorMessageWithTitle() {
    // With no linkText, the plain Body2 branch renders.
    GLUiTheme { ErrorMessage(errorMessage = "Error message without link text") }
}
