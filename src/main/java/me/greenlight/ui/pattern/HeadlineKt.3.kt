package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title3

private val IllustrationSizeMd = 48.dp

/**
 * The title is limited to one line and cut off with an ellipsis.
 */
@Composable
fun Pattern.Headline.Icon.Md.Start(
  icon: me.greenlight.ui.element.Icon,
  text: String,
  modifier: Modifier = Modifier,
  iconTint: Color = Color.Unspecified,
) = ImageHeadline(
  { icon.Sm(tint = iconTint) },
  { Element.Text.Title3(text, Modifier, 1, TextOverflow.Ellipsis) },
  modifier,
)

@Composable
fun Pattern.Headline.Illustrated.Md.End(
  text: String,
  illustration: @Composable () -> Unit,
  modifier: Modifier = Modifier,
) = ImageHeadlineEnd(
  {
    // The fixed 48.dp box gives any illustration the same slot size; content smaller than the box
    // sits in its top-start corner.
    Box(
      modifier = Modifier.size(IllustrationSizeMd),
      contentAlignment = Alignment.TopStart,
    ) { illustration() }
  },
  { Element.Text.Title3(text, Modifier, 1, TextOverflow.Ellipsis) },
  modifier,
)
