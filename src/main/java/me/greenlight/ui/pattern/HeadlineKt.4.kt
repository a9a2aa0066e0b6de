@file:JvmName("HeadlineKt")

package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Title3

/**
 * Headline with an illustration and title text, laid out by [ImageHeadlineEnd].
 *
 * @param text Text to use as the headline content.
 * @param illustration Illustration shown beside the text.
 * @param modifier An optional [Modifier] for this Composable.
 */
@Composable
public fun Pattern.Headline.Illustrated.Md.End(
  text: String,
  illustration: Illustration,
  modifier: Modifier = Modifier,
): Unit {
  // Only the outer layout receives the caller's modifier. The illustration always gets a fixed
  // 48dp square from Modifier.size.
  ImageHeadlineEnd({ illustration(Modifier.size(IllustrationSizeMd)) }, {
        // One line with an ellipsis cuts long text instead of wrapping it, so the headline height
        // stays fixed.
        Element.Text.Title3(text = text, modifier = Modifier, maxLines = 1, overflow = TextOverflow.Ellipsis)
      }, modifier = modifier)
}

/**
 * Headline with an illustration on the leading edge.
 *
 * @param text Text to use as the headline content.
 * @param illustration Illustration to use as leading content.
 * @param modifier An optional [Modifier] for this Composable.
 */
@Composable
public fun Pattern.Headline.Illustrated.Md.Start(
  text: String,
  illustration: Illustration,
  modifier: Modifier = Modifier,
): Unit {
  ImageHeadline({ illustration(Modifier.size(IllustrationSizeMd)) }, {
        // Same one-line truncation as End, so both variants clip the same text identically.
        Element.Text.Title3(text = text, modifier = Modifier, maxLines = 1, overflow = TextOverflow.Ellipsis)
      }, modifier = modifier)
}

/**
 * Shared by both Md variants, so changing it resizes the illustration in Start and End alike.
 */
private val IllustrationSizeMd: Dp = 48.dp
