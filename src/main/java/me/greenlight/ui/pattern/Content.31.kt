package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xxs

private val IllustrationSizeLg: Dp = 80.dp

/** Illustrated, leading-aligned: fixed-size illustration + Title2 / Body1 / Description. */
@Composable
fun Pattern.Content.Illustrated.Description.Lg.Start(
  title: String,
  subtitle: String,
  description: String,
  illustration: @Composable () -> Unit,
  modifier: Modifier = Modifier,
  titleMaxLines: Int = Int.MAX_VALUE,
  subtitleMaxLines: Int = Int.MAX_VALUE,
  titleOverflow: TextOverflow = TextOverflow.Clip,
  subtitleOverflow: TextOverflow = TextOverflow.Clip,
  descriptionMaxLines: Int = Int.MAX_VALUE,
  descriptionOverflow: TextOverflow = TextOverflow.Clip,
  titleTextDecoration: TextDecoration? = null,
  subtitleTextDecoration: TextDecoration? = null,
  descriptionTextDecoration: TextDecoration? = null,
): Unit =
  ImageContentStart(
    {
      // The illustration slot is always 80dp square whatever the illustration's own size, so the
      // text column starts at the same offset; a smaller illustration is pinned to the top-start
      // corner.
      Box(Modifier.size(IllustrationSizeLg), Alignment.TopStart) { illustration() }
    },
    {
      // With the defaults of Int.MAX_VALUE lines and Clip, each text wraps in full; truncation
      // happens only when a caller passes a line cap.
      Element.Text.Title2(title, maxLines = titleMaxLines, overflow = titleOverflow, textDecoration = titleTextDecoration)
      // The same Xxs gap separates title, subtitle and description.
      Element.Space.Vertical.Xxs()
      Element.Text.Body1(subtitle, maxLines = subtitleMaxLines, overflow = subtitleOverflow, textDecoration = subtitleTextDecoration)
      Element.Space.Vertical.Xxs()
      Element.Text.Description(description, maxLines = descriptionMaxLines, overflow = descriptionOverflow, textDecoration = descriptionTextDecoration)
    },
    modifier,
  )
