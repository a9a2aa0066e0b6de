package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title4

private val IllustrationSizeSm = 48.dp

/**
 * By default the title has no line limit and is clipped, and both slots are centered vertically.
 */
@Composable
fun Pattern.Content.Illustrated.Tldr.Sm(
  title: String,
  modifier: Modifier = Modifier,
  maxLines: Int = Integer.MAX_VALUE,
  overflow: TextOverflow = TextOverflow.Clip,
  textDecoration: TextDecoration? = null,
  illustration: @Composable () -> Unit,
) {
  ImageContentStart(
    start = {
      Box(
        Modifier.size(IllustrationSizeSm),
        contentAlignment = Alignment.TopStart,
      ) {
        // The 48dp box fixes the slot size so titles line up across rows; an illustration smaller
        // than that sits in the top-left corner, not centered.
        illustration()
      }
    },
    content = {
      Element.Text.Title4(title, maxLines = maxLines, overflow = overflow, textDecoration = textDecoration)
    },
    modifier,
    verticalAlignment = Alignment.CenterVertically,
  )
}

@Composable
fun Pattern.Content.Avatar.Tldr.Sm(
  title: String,
  modifier: Modifier = Modifier,
  maxLines: Int = Integer.MAX_VALUE,
  overflow: TextOverflow = TextOverflow.Clip,
  textDecoration: TextDecoration? = null,
  url: String? = null,
  firstName: String? = null,
  lastName: String? = null,
) {
  // The avatar takes its own Md size rather than a fixed box.
  ImageContentStart(
    start = {
      Element.Avatar.Md(url = url, firstName = firstName, lastName = lastName)
    },
    content = {
      Element.Text.Title4(title, maxLines = maxLines, overflow = overflow, textDecoration = textDecoration)
    },
    modifier,
    verticalAlignment = Alignment.CenterVertically,
  )
}
