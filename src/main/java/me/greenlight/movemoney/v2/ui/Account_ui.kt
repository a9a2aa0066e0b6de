/*
 * Renders an account row as a tappable flat card, with a leading image chosen by the kind of
 * ImageDTO passed in: an avatar, a named icon, a named illustration, or a remote image. For every
 * kind except the avatar, a non-blank details string adds a check-marked positive badge under the
 * content. The previews at the end call AccountInfo with sample data, one for each image kind,
 * with and without details.
 */
package me.greenlight.movemoney.v2.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Flat
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Illustration
import me.greenlight.ui.element.Positive
import me.greenlight.ui.pattern.Pattern
import me.greenlight.ui.pattern.Start
import me.greenlight.ui.token.GLUiTheme

/**
 * Builds the card body from image, title and subtitle, and forwards onClick to the card so the
 * whole row is tappable. The title is always limited to one line, and overflow controls how a
 * longer title is cut; with the default Ellipsis, the end of the title is replaced by an ellipsis.
 */
@Composable
fun AccountInfo(
  image: ImageDTO,
  title: String,
  subtitle: String,
  details: String?,
  modifier: Modifier = Modifier,
  overflow: TextOverflow = TextOverflow.Ellipsis,
  onClick: () -> Unit,
) {
  Element.Card.Flat(
    onClick = onClick,
    modifier = modifier,
  ) {
    // The Avatar branch never reads details, so an avatar row never shows a badge, even when
    // details is set.
    when (image) {
      is ImageDTO.Avatar -> Pattern.Content.Avatar.Detail.Sm.Start(
        title = title,
        subtitle = subtitle,
        titleMaxLines = 1,
        titleOverflow = overflow,
        url = image.url,
        firstName = image.firstName,
        lastName = image.lastName,
      )

      is ImageDTO.Icon -> {
        // isNullOrBlank is true for null, an empty string or whitespace only. For example, details
        // = "  " takes this branch and shows no badge, while details = "some validator" takes the
        // else branch.
        if (details.isNullOrBlank()) {
          Pattern.Content.Icon.Detail.Sm.Start(
            title = title,
            subtitle = subtitle,
            icon = Icon.byName(image.name),
            titleMaxLines = 1,
            titleOverflow = overflow,
            iconTint = GLUiTheme.colors.tertiary,
          )
        } else {
          // The Column places the badge under the icon content, aligned to the start, instead of
          // beside it.
          Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
          ) {
            Pattern.Content.Icon.Detail.Sm.Start(
              title = title,
              subtitle = subtitle,
              icon = Icon.byName(image.name),
              titleMaxLines = 1,
              titleOverflow = overflow,
              iconTint = GLUiTheme.colors.tertiary,
            )
            // details is smart-cast to String here because the isNullOrBlank check failed. The
            // start padding of spacing.md and top padding of spacing.xs set the badge's position
            // under the content.
            Element.Badge.Positive(
              text = details,
              modifier = Modifier.padding(
                start = GLUiTheme.spacing.md,
                top = GLUiTheme.spacing.xs,
              ),
              icon = Icon.Check,
            )
          }
        }
      }

      is ImageDTO.Illustration -> {
        // The illustration is looked up by image.name. It shares the badge rule and layout of the
        // Icon branch but is drawn without a tint.
        if (details.isNullOrBlank()) {
          Pattern.Content.Illustrated.Detail.Sm.Start(
            title = title,
            subtitle = subtitle,
            illustration = Illustration.byName(image.name),
            titleMaxLines = 1,
            titleOverflow = overflow,
          )
        } else {
          Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
          ) {
            Pattern.Content.Illustrated.Detail.Sm.Start(
              title = title,
              subtitle = subtitle,
              illustration = Illustration.byName(image.name),
              titleMaxLines = 1,
              titleOverflow = overflow,
            )
            Element.Badge.Positive(
              text = details,
              modifier = Modifier.padding(
                start = GLUiTheme.spacing.md,
                top = GLUiTheme.spacing.xs,
              ),
              icon = Icon.Check,
            )
          }
        }
      }

      is ImageDTO.Remote -> {
        // The Remote branch passes a composable lambda as the illustration, so the image is loaded
        // from image.url when the pattern draws it.
        if (details.isNullOrBlank()) {
          Pattern.Content.Illustrated.Detail.Sm.Start(
            title = title,
            subtitle = subtitle,
            illustration = {
              Element.remoteImage(
                url = image.url,
                contentDescription = null,
                error = painterResource(
                  Illustration.byName(image.name).resId,
                ),
              )
            },
            titleMaxLines = 1,
            titleOverflow = overflow,
          )
        } else {
          // This uses the same Column and badge arrangement as the Icon and Illustration branches,
          // so the badge looks the same for every image kind that can show it.
          Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
          ) {
            Pattern.Content.Illustrated.Detail.Sm.Start(
              title = title,
              subtitle = subtitle,
              illustration = {
                Element.remoteImage(
                  url = image.url,
                  contentDescription = null,
                  error = painterResource(
                    Illustration.byName(image.name).resId,
                  ),
                )
              },
              titleMaxLines = 1,
              titleOverflow = overflow,
            )
            Element.Badge.Positive(
              text = details,
              modifier = Modifier.padding(
                start = GLUiTheme.spacing.md,
                top = GLUiTheme.spacing.xs,
              ),
              icon = Icon.Check,
            )
          }
        }
      }
    }
  }
}

/**
 * Each preview wraps AccountInfo in GLUiTheme, because the branches read colors and spacing from
 * it, and passes a no-op trailing lambda as onClick.
 */
@Preview(showBackground = true)
@Composable
private fun AccountIllustrationPreview() {
  GLUiTheme {
    AccountInfo(
      image = ImageDTO.Illustration(
        name = "woman-with-phone",
      ),
      title = "sample-account",
      subtitle = "Some User",
      details = null,
    ) {}
  }
}

@Preview(showBackground = true)
@Composable
private fun AccountIllustrationWithDescriptionPreview() {
  GLUiTheme {
    // With details = "good social validator", this preview shows the Column layout with the badge
    // under the illustration.
    AccountInfo(
      image = ImageDTO.Illustration(
        name = "howdy",
      ),
      title = "sample-account",
      subtitle = "Some User",
      details = "good social validator",
    ) {}
  }
}

@Preview(showBackground = true)
@Composable
private fun AccountRemoteIllustrationPreview() {
  GLUiTheme {
    AccountInfo(
      image = ImageDTO.Remote(
        url = "",
        name = "woman-with-phone",
      ),
      title = "sample-account",
      subtitle = "Some User",
      details = null,
    ) {}
  }
}

@Preview(showBackground = true)
@Composable
private fun AccountRemoteIllustrationWithDescriptionPreview() {
  GLUiTheme {
    // This Remote preview adds details, so it shows the badge under the remote image.
    AccountInfo(
      image = ImageDTO.Remote(
        url = "",
        name = "howdy",
      ),
      title = "sample-account",
      subtitle = "Some User",
      details = "good social validator",
    ) {}
  }
}

@Preview(showBackground = true)
@Composable
private fun AccountAvatarPreview() {
  GLUiTheme {
    // details is null here, but the Avatar branch would ignore a non-null value too, so no avatar
    // preview with details exists.
    AccountInfo(
      image = ImageDTO.Avatar(
        url = "",
        firstName = "Jamie",
        lastName = "Doe",
      ),
      title = "sample-account",
      subtitle = "Some User",
      details = null,
    ) {}
  }
}

@Preview(showBackground = true)
@Composable
private fun AccountIconPreview() {
  GLUiTheme {
    AccountInfo(
      image = ImageDTO.Icon(
        name = "nano",
      ),
      title = "sample-account",
      subtitle = "Some User",
      details = null,
    ) {}
  }
}

@Preview(showBackground = true)
@Composable
private fun AccountIconWithDescriptionPreview() {
  GLUiTheme {
    // With details = "some validator", the icon row is drawn together with the check-marked badge.
    AccountInfo(
      image = ImageDTO.Icon(
        name = "home",
      ),
      title = "sample-account",
      subtitle = "Some User",
      details = "some validator",
    ) {}
  }
}
