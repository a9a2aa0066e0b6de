package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Lg
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title2

// Lays out an image followed by a medium horizontal space and a column of text.
@Composable
private fun ImageContentStart(
  image: @Composable RowScope.() -> Unit,
  text: @Composable ColumnScope.() -> Unit,
  modifier: Modifier = Modifier,
  verticalAlignment: Alignment.Vertical = Alignment.Top,
) {
  Row(modifier = modifier, verticalAlignment = verticalAlignment) {
    image()
    // The gap is always emitted, even when the text column is empty.
    Element.Space.Horizontal.Md()
    Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
      content = text,
    )
  }
}

/**
 * With maxLines left at Int.MAX_VALUE the title wraps without limit, so overflow only matters once
 * a caller lowers maxLines. url, firstName and lastName go straight to the avatar unchanged.
 */
@Composable
public fun Pattern.Content.Avatar.Tldr.Lg(
  title: String,
  modifier: Modifier = Modifier,
  maxLines: Int = Int.MAX_VALUE,
  overflow: TextOverflow = TextOverflow.Clip,
  textDecoration: TextDecoration? = null,
  url: String? = null,
  firstName: String? = null,
  lastName: String? = null,
) {
  // CenterVertically overrides the Top default, so a short title sits level with the avatar's
  // middle rather than its top edge.
  ImageContentStart(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically,
    image = { Element.Avatar.Lg(url = url, firstName = firstName, lastName = lastName) },
    text = {
      Element.Text.Title2(
        text = title,
        maxLines = maxLines,
        overflow = overflow,
        textDecoration = textDecoration,
      )
    },
  )
}
