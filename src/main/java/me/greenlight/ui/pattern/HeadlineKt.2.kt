package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Title4

// Illustration on the end side, single-line title beside it.
@Composable
public fun Pattern.Headline.Illustrated.Sm.End(text: String, illustration: Illustration, modifier: Modifier = Modifier) {
  ImageHeadlineEnd(
    {
      illustration(Modifier.size(size = IllustrationSizeSm))
    },
    {
      Element.Text.Title4(text, Modifier, 1, TextOverflow.Ellipsis)
    },
    modifier = modifier,
  )
}

/**
 * Md sets the title in Title3, one step up from the Illustrated Sm Title4, while the icon stays at
 * Sm size; a long title is cut to one line with an ellipsis.
 */
@Composable
public fun Pattern.Headline.Icon.Md.End(icon: Icon, text: String, modifier: Modifier = Modifier, iconTint: Color = Color.Unspecified) {
  ImageHeadlineEnd(
    {
      icon.Sm(tint = iconTint)
    },
    {
      Element.Text.Title3(text, Modifier, 1, TextOverflow.Ellipsis)
    },
    modifier = modifier,
  )
}

// Illustration on the start side, single-line title beside it.
@Composable
public fun Pattern.Headline.Illustrated.Sm.Start(text: String, illustration: Illustration, modifier: Modifier = Modifier) {
  ImageHeadline(
    {
      illustration(Modifier.size(size = IllustrationSizeSm))
    },
    {
      Element.Text.Title4(text, Modifier, 1, TextOverflow.Ellipsis)
    },
    modifier = modifier,
  )
}

/**
 * Shared by both Illustrated.Sm variants, so changing it resizes the Start and End illustrations
 * together and keeps them matching.
 */
private val IllustrationSizeSm: Dp = 24.dp
