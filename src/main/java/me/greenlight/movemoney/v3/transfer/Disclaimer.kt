/*
 * Renders a styled disclaimer card containing a row with an optional small icon, the main text
 * filling the remaining width, and optional end-aligned text. Part of the main text becomes
 * clickable only when a highlighted substring and its handler are both given and the substring
 * occurs in the text. Otherwise RegularText shows it plain. An optional animatable slides the
 * whole card horizontally.
 */
package me.greenlight.movemoney.v3.transfer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import me.greenlight.common.utils.GLLog
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.ClickableBody2
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.byName
import me.greenlight.ui.token.GLUiTheme

object Disclaimer {
  private const val TAG = "Disclaimer"
  @Composable
  operator fun invoke(
    style: String,
    icon: Icon?,
    text: String,
    modifier: Modifier = Modifier,
    amountDisclaimerOffsetX: Animatable<Float, AnimationVector1D>? = null,
    endText: String? = null,
    highlightedText: String? = null,
    onHighlightedTextClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
  ) {
    Element.Card.byName(
      name = style,
      modifier = amountDisclaimerOffsetX?.let {
        modifier.offset {
          IntOffset(Dp(amountDisclaimerOffsetX.value).roundToPx(), 0)
        }
      } ?: modifier,
      onClick = onClick,
    ) {
      Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.sm),
        verticalAlignment = Alignment.Top,
      ) {
        // Only the "secondary" style tints the icon with the subdued colour; other styles keep the
        // icon's default tint.
        if (style == "secondary") {
          icon?.Sm(tint = GLUiTheme.colors.onPrimarySurfaceSubdued)
        } else {
          icon?.Sm()
        }
        if (highlightedText == null || onHighlightedTextClick == null) {
          RegularText(text)
        } else if (!text.contains(highlightedText)) {
          GLLog.e(TAG, "Wrong Disclaimer configuration: text `$text` should contain highlighted text `$highlightedText`")
          RegularText(text)
        } else {
          Element.Text.ClickableBody2(
            modifier = Modifier.weight(1f),
            text = text,
            clickableText = highlightedText,
            onClickableTextClick = onHighlightedTextClick,
          )
        }
        // This text is not weighted, so it takes its natural width at the row's end.
        endText?.let {
          Element.Text.Body1(
            text = it,
            textAlign = TextAlign.End,
          )
        }
      }
    }
  }
  
  @Composable
  private fun RowScope.RegularText(text: String) {
    Element.Text.Body2(
      modifier = Modifier
        .wrapContentHeight(Alignment.CenterVertically)
        .weight(1f),
      text = text,
      textAlign = TextAlign.Start,
    )
  }
}
