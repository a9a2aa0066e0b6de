package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Description
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Xxs

/**
 * The Int.MAX_VALUE and Clip defaults put no line limit on either text; it wraps in full unless
 * callers cap it.
 */
@Composable
fun Pattern.Content.Base.Detail.Md(
  title: String,
  subtitle: String,
  modifier: Modifier = Modifier,
  titleMaxLines: Int = Int.MAX_VALUE,
  subtitleMaxLines: Int = Int.MAX_VALUE,
  titleOverflow: TextOverflow = TextOverflow.Clip,
  subtitleOverflow: TextOverflow = TextOverflow.Clip,
  titleTextDecoration: TextDecoration? = null,
  subtitleTextDecoration: TextDecoration? = null,
) {
  BaseContent(
    {
      Element.Text.Title3(
        text = title,
        maxLines = titleMaxLines,
        overflow = titleOverflow,
        textDecoration = titleTextDecoration,
      )
      // Unlike Description.Md, the subtitle and this gap are always drawn, even when subtitle is
      // empty.
      Element.Space.Vertical.Xxs()
      Element.Text.Body2(
        text = subtitle,
        maxLines = subtitleMaxLines,
        overflow = subtitleOverflow,
        textDecoration = subtitleTextDecoration,
      )
    },
    modifier,
  )
}

@Composable
fun Pattern.Content.Base.Description.Md(
  title: String,
  subtitle: String?,
  description: String,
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
) {
  BaseContent(
    {
      Element.Text.Title3(
        text = title,
        maxLines = titleMaxLines,
        overflow = titleOverflow,
        textDecoration = titleTextDecoration,
      )
      // A null or blank subtitle drops its spacer along with the text, so the title sits one Xxs
      // gap above the description, not two. The check also smart-casts subtitle to a non-null
      // String for Body2.
      if (!subtitle.isNullOrBlank()) {
        Element.Space.Vertical.Xxs()
        Element.Text.Body2(
          text = subtitle,
          maxLines = subtitleMaxLines,
          overflow = subtitleOverflow,
          textDecoration = subtitleTextDecoration,
        )
      }
      Element.Space.Vertical.Xxs()
      Element.Text.Description(
        text = description,
        maxLines = descriptionMaxLines,
        overflow = descriptionOverflow,
        textDecoration = descriptionTextDecoration,
      )
    },
    modifier,
  )
}
