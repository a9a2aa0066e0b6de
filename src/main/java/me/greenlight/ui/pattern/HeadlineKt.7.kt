package me.greenlight.ui.pattern

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.Title3
import me.greenlight.ui.element.Title4

/**
 * The caller's modifier goes to the whole headline, while the text gets a fresh Modifier, so
 * callers cannot style the text alone.
 */
@Composable
fun Pattern.Headline.Avatar.Sm.Start(
  text: String,
  modifier: Modifier = Modifier,
  avatarUrl: String? = null,
  firstName: String? = null,
  lastName: String? = null
) = ImageHeadline(
  {
    Element.Avatar.Sm(
      avatarUrl = avatarUrl,
      firstName = firstName,
      lastName = lastName
    )
  },
  {
    // Capped at one line; longer text ends in an ellipsis instead of wrapping.
    Element.Text.Title4(
      text,
      Modifier,
      1,
      TextOverflow.Ellipsis
    )
  },
  modifier
)

@Composable
fun Pattern.Headline.Avatar.Md.End(
  text: String,
  modifier: Modifier = Modifier,
  avatarUrl: String? = null,
  firstName: String? = null,
  lastName: String? = null
) = ImageHeadlineEnd(
  {
    Element.Avatar.Md(
      avatarUrl = avatarUrl,
      firstName = firstName,
      lastName = lastName
    )
  },
  {
    // The medium avatar is paired with Title3 rather than Title4.
    Element.Text.Title3(
      text,
      Modifier,
      1,
      TextOverflow.Ellipsis
    )
  },
  modifier
)
