/*
 * Renders a tappable option row: a flat card padded by the theme's medium spacing holds a row of
 * an optional icon, the text and a caret. Taps on the card are forwarded to onItemClick, and the
 * row spaces its children by the theme's small spacing and centres them vertically. Two previews
 * show short and very long texts inside the theme, with and without an icon.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Flat
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

/**
 * A tappable card with text and a caret on the right.
 *
 * @param text The text displayed on the card.
 * @param modifier Modifier to be applied to the card.
 * @param onItemClick Lambda executed on tap.
 * @param icon Optional Icon to appear on left of card.
 */
object OptionCard {
  @Composable
  operator fun invoke(
    text: String,
    modifier: Modifier = Modifier,
    onItemClick: () -> Unit,
    icon: Icon? = null,
  ) {
    // Arguments are positional: the caller's modifier, the inner padding, the click handler that
    // forwards to onItemClick, then the content.
    Element.Card.Flat(
      modifier,
      PaddingValues(GLUiTheme.spacing.md),
      { onItemClick() },
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.sm),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // With a null icon nothing is drawn, so the text begins at the row's start and the small
        // spacing appears only between the text and the caret.
        icon?.Sm(tint = GLUiTheme.colors.tertiary)
        // The weight of 1 gives the text all width left after the icon and caret, so long text
        // wraps onto more lines instead of pushing the caret off the card.
        Element.Text.Body2(
          text = text,
          modifier = Modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .weight(1f),
          textAlign = TextAlign.Start,
        )
        // The caret is the last child, so the text's weight keeps it pinned to the right edge.
        Element.caret(tint = GLUiTheme.colors.primary)
      }
    }
  }
}

/**
 * Mixes cards with and without an icon, and includes long strings without spaces to show wrapping.
 */
@Preview(showBackground = true)
@Composable
fun OptionCardPreview() {
  GLUiTheme {
    Column(
      verticalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.sm),
    ) {
      OptionCard(
        text = "aBcdE fghiJ kLmnO pqRsT uvwXyZaBcDeFghiJkLmnOpqRsTuvWxYz 12 554  3 2 45 6",
        onItemClick = { },
      )
      OptionCard(
        text = "Sample text",
        onItemClick = {},
        icon = Icon.Cart,
      )
      OptionCard(
        text = "aBcdE fghiJ",
        onItemClick = { },
      )
      OptionCard(
        text = "aBcdE fghiJ kLmnO pqRsT uvwXyZaBcDeFghiJkLmnOpqRsTuvWxYz",
        modifier = Modifier.fillMaxWidth(),
        onItemClick = { },
      )
    }
  }
}

/**
 * Repeats the same texts with the cart icon on every card, so icon placement can be compared
 * against the preview above.
 */
@Preview(showBackground = true)
@Composable
fun OptionCardWithIconPreview() {
  GLUiTheme {
    Column(
      verticalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.sm),
    ) {
      OptionCard(
        text = "aBcdE fghiJ kLmnO pqRsT uvwXyZaBcDeFghiJkLmnOpqRsTuvWxYz 12 554  3 2 45 6",
        onItemClick = { },
        icon = Icon.Cart,
      )
      OptionCard(
        text = "Sample text",
        onItemClick = {},
        icon = Icon.Cart,
      )
      OptionCard(
        text = "aBcdE fghiJ",
        onItemClick = { },
        icon = Icon.Cart,
      )
      OptionCard(
        text = "aBcdE fghiJ kLmnO pqRsT uvwXyZaBcDeFghiJkLmnOpqRsTuvWxYz",
        modifier = Modifier.fillMaxWidth(),
        onItemClick = { },
        icon = Icon.Cart,
      )
    }
  }
}
