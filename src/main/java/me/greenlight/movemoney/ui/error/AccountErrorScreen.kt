/*
 * Renders a stateless error page: a top navigation bar, then a centered block with an icon card, a
 * title, a body, a contact line with a highlighted tappable part, and a full-width okay button.
 * Every interaction is forwarded to one of three caller-supplied lambdas, so the caller decides
 * what each tap does. The public screen places the private Error block below the bar. The preview
 * wraps the screen in GLUiTheme with no-op callbacks.
 */
package me.greenlight.movemoney.ui.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CreditCardOff
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import me.greenlight.movemoney.R
import me.greenlight.ui.component.Base
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.ClickableBody2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Full
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Negative
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xxl
import me.greenlight.ui.token.GLUiTheme

/**
 * The caller's modifier applies only to the outer column, and Error takes no modifier, so any size
 * or padding a caller sets covers the whole screen.
 */
@Composable
fun AccountErrorScreen(
  onBackClick: () -> Unit,
  onOkayButtonClick: () -> Unit,
  onPhoneNumberClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // An empty title is passed, so the bar carries no heading text, and back taps go to
    // onBackClick.
    Component.TopNavBar.Back.Base(
      title = "",
      onBackClick = onBackClick
    )
    Element.Space.Vertical.Xxl()
    Error(
      onOkayButtonClick = onOkayButtonClick,
      onPhoneNumberClick = onPhoneNumberClick
    )
  }
}

@Preview(showBackground = true)
@Composable
private fun AccountErrorScreenPreview() {
  GLUiTheme {
    AccountErrorScreen(
      onBackClick = {},
      onOkayButtonClick = {},
      onPhoneNumberClick = {}
    )
  }
}

@Composable
private fun Error(
  onOkayButtonClick: () -> Unit,
  onPhoneNumberClick: () -> Unit
) {
  // Unlike the outer column's start alignment, this centers its children, so the icon, texts and
  // button sit on the middle axis.
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The icon has a null contentDescription, so accessibility services treat it as decorative and
    // the title carries the meaning.
    Element.Card.Negative(
      content = {
        Icon(imageVector = Icons.Outlined.CreditCardOff, contentDescription = null)
      }
    )
    Element.Space.Vertical.Md()
    Element.Text.Title2(
      text = stringResource(R.string.funds_in_add_money_v2_error_title)
    )
    Element.Text.Body1(
      text = stringResource(R.string.funds_in_add_money_v2_error_body),
      textAlign = TextAlign.Center
    )
    Element.Space.Vertical.Md()
    // The highlighted string is passed separately as the clickable part and is wired to
    // onPhoneNumberClick.
    Element.Text.ClickableBody2(
      text = stringResource(R.string.funds_in_add_money_v2_error_contact),
      clickableText = stringResource(R.string.funds_in_add_money_v2_error_contact_highlighted),
      onClickableTextClick = onPhoneNumberClick
    )
    Element.Space.Vertical.Md()
    // The horizontal md padding keeps the full-width button from touching the screen edges.
    Element.Button.Tertiary.Full(
      text = stringResource(R.string.funds_in_add_money_v2_error_cta_button),
      modifier = Modifier.padding(horizontal = GLUiTheme.spacing.md),
      onClick = onOkayButtonClick
    )
  }
}
