package me.greenlight.ui.pattern

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Display2
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Md
import me.greenlight.ui.element.Title2
import me.greenlight.ui.element.Xs

// Illustrated and avatar emphasis composables that lay out a title and subtitle
// beside an avatar or illustration.

@Composable
fun Pattern.Emphasis.Illustrated.Lg.End(
  title: String,
  subtitle: String,
  illustration: Illustration,
  modifier: Modifier = Modifier,
) {
  ImageEmphasisEnd(
    image = {
      illustration(
        Modifier.size(IllustrationSizeLg),
      )
    },
    body = {
      Element.Text.Title2(title)

      Element.Space.Vertical.Xs()

      Element.Text.Display2(subtitle)
    },
    modifier = modifier,
  )
}

@Composable
fun Pattern.Emphasis.Illustrated.Lg.Start(
  title: String,
  subtitle: String,
  illustration: Illustration,
  modifier: Modifier = Modifier,
) {
  // Image and body match the End variant exactly; only the ImageEmphasisStart call differs.
  ImageEmphasisStart(
    image = {
      illustration(
        Modifier.size(IllustrationSizeLg),
      )
    },
    body = {
      Element.Text.Title2(title)

      Element.Space.Vertical.Xs()

      Element.Text.Display2(subtitle)
    },
    modifier = modifier,
  )
}

/**
 * url, firstName and lastName all default to null and are passed to the avatar unchanged.
 */
@Composable
fun Pattern.Emphasis.Avatar.Sm.End(
  title: String,
  subtitle: String,
  modifier: Modifier = Modifier,
  url: String? = null,
  firstName: String? = null,
  lastName: String? = null,
) {
  // Unlike the illustrated variants, no vertical spacer sits between title and subtitle. The
  // avatar's size comes from Element.Avatar.Md rather than from a size modifier here.
  ImageEmphasisEnd(
    image = { Element.Avatar.Md(url = url, firstName = firstName, lastName = lastName) },
    body = {
      Element.Text.Body2(title)

      Element.Text.Display3(subtitle)
    },
    modifier = modifier,
  )
}
