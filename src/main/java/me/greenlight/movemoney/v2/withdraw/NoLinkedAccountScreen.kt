/*
 * Builds the withdraw screen for a user with no linked account. It is a scrolling column with the
 * page title, a card asking the user to link an account, and a help section with a tappable
 * support phrase. All text comes from parameters. The two callbacks pass taps back to the caller,
 * and the screen holds no state beyond its scroll position. A preview shows it inside GLUiTheme
 * with sample strings.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.ClickableBody1
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Flat
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Small
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Title4
import me.greenlight.ui.element.Xl
import me.greenlight.ui.element.Xs
import me.greenlight.ui.token.GLUiTheme

@Composable
fun NoLinkedAccountScreen(
  pageTitle: String,
  linkAccountTitle: String,
  linkAccountSubtitle: String,
  linkAccountCtaText: String,
  helpTitle: String,
  helpText: String,
  helpCustomerSupportText: String,
  onLinkAccountClick: () -> Unit,
  onContactSupportClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // The caller's modifier gets vertical scrolling added, so tall content scrolls instead of being
  // cut off, and the scroll position is remembered across recompositions.
  Column(
    modifier = modifier
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Element.Text.Display3(pageTitle)

    Element.Space.Vertical.Xl()

    // The card fills the width, and its inner column centers its content horizontally, while the
    // outer column keeps the title and help section start-aligned.
    Element.Card.Flat(
      modifier = Modifier.fillMaxWidth()
    ) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Only the title and subtitle sit inside this provider, so the subdued theme color is not
        // passed through it to the button below.
        CompositionLocalProvider(LocalContentColor provides GLUiTheme.colors.onScreenSurfaceSubdued) {
          Element.Text.Title3(
            text = linkAccountTitle,
            textAlign = TextAlign.Center
          )

          Element.Space.Vertical.Xs()

          Element.Text.Body2(
            text = linkAccountSubtitle,
            textAlign = TextAlign.Center
          )
        }

        Element.Space.Vertical.Md()

        Element.Button.Primary.Small(
          linkAccountCtaText,
          onLinkAccountClick
        )
      }
    }

    Element.Space.Vertical.Xl()

    Element.Text.Title4(helpTitle)

    Element.Space.Vertical.Sm()

    // The preview's link text appears inside helpText. Taps on it are passed as onClickableTextClick.
    Element.Text.ClickableBody1(
      text = helpText,
      clickableText = helpCustomerSupportText,
      onClickableTextClick = onContactSupportClick
    )
  }
}

/**
 * Shows the screen in the IDE preview with no-op callbacks; helpCustomerSupportText is a substring
 * of helpText, as ClickableBody1 above expects.
 */
@Preview
@Composable
private fun NoLinkedAccountScreenPreview() {
  GLUiTheme {
    NoLinkedAccountScreen(
      pageTitle = "Withdraw",
      linkAccountTitle = "Link an account to get started",
      linkAccountSubtitle = "Enable you to begin withdrawing money immediately",
      linkAccountCtaText = "Link account",
      helpTitle = "Need help?",
      helpText = "Please contact customer support for any assistance needed",
      helpCustomerSupportText = "customer support",
      onLinkAccountClick = {},
      onContactSupportClick = {}
    )
  }
}
