/*
 * Renders a full-screen connectivity error for the money transfer flow. It shows a close-only top
 * bar, then a centered, width-capped column with a title, subtitle, retry button, help headline
 * and a tappable support phone line. The composable holds no state of its own, and every user
 * action is handed to a caller-supplied lambda. The support phone number is read from resources
 * once and reused in the contact sentence and as its clickable part.
 */
package me.greenlight.movemoney.v3.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import me.greenlight.movemoney.R
import me.greenlight.movemoney.ui.MAX_WIDTH
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.ClickableBody2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xl
import me.greenlight.ui.element.Xs
import me.greenlight.ui.element.Xxl
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Start
import me.greenlight.ui.token.GLUiTheme

/**
 * The caller owns closing, retrying and dialing through the three lambdas. The modifier applies
 * only to the outer column, not to the inner centered content.
 */
@Composable
fun ConnectivityError(
    onCloseClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onPhoneNumberClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // top bar
        Component.TopNavBar.Close.Base(
            title = "",
            onCloseClick = onCloseClick
        )

        // centered content, width limited to MAX_WIDTH
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopCenter
        ) {
            // widthIn caps the width so the content doesn't stretch across wide screens. The Box's
            // TopCenter alignment then centers this narrower column horizontally.
            Column(
                modifier = Modifier
                    .widthIn(max = MAX_WIDTH)
                    .padding(horizontal = GLUiTheme.spacing.md),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Element.Space.Vertical.Xxl()

                Element.Text.Title2(
                    text = stringResource(R.string.transfer_money_connectivity_error_title),
                    textAlign = TextAlign.Center
                )

                Element.Space.Vertical.Xs()

                Element.Text.Body1(
                    text = stringResource(R.string.transfer_money_connectivity_error_subtitle),
                    textAlign = TextAlign.Center
                )

                Element.Space.Vertical.Md()

                // This padding adds to the column's own horizontal padding, so the button sits
                // narrower than the text above it.
                Element.Button.Secondary.Full(
                    text = stringResource(R.string.transfer_money_connectivity_error_cta),
                    onClick = onRefreshClick,
                    modifier = Modifier.padding(
                        horizontal = GLUiTheme.spacing.md
                    )
                )

                Element.Space.Vertical.Xl()

                Pattern.Headline.Icon.Sm.Start(
                    icon = Icon.HelpSquare,
                    text = stringResource(R.string.transfer_money_connectivity_error_need_help),
                    iconTint = GLUiTheme.colors.tertiary
                )

                Element.Space.Vertical.Md()

                // Held in a local so that one value serves both as the format argument and as
                // clickableText. This keeps the clickable text identical to the number placed in
                // the sentence.
                val phoneNumber =
                    stringResource(R.string.transfer_money_connectivity_error_support_phone_number)

                Element.Text.ClickableBody2(
                    text = stringResource(R.string.transfer_money_connectivity_error_contact, phoneNumber),
                    clickableText = phoneNumber,
                    textDecoration = TextDecoration.None,
                    onClickableTextClick = onPhoneNumberClick
                )
            }
        }
    }
}

/**
 * Wrapped in GLUiTheme because the content reads spacing and colors from it. The no-op lambdas
 * make every tap do nothing in the preview.
 */
@Preview
@Composable
private fun ConnectivityErrorPreview() {
    GLUiTheme {
        ConnectivityError(
            onCloseClick = {},
            onRefreshClick = {},
            onPhoneNumberClick = {},
        )
    }
}
