/*
 * Compose UI for the summary cards of the request-money flow. ItemSummaryCard wraps
 * ItemSummaryContent in a clickable flat card; when there is an error label, it adds a caption
 * below that card. That caption can slide sideways with an optional Animatable. The same error
 * label also goes into the content row, where it decides the description's color.
 * ItemSummaryUnselectedCard is a lighter variant with only the label and title. Both variants
 * share Label for the leading text, and the previews render each one inside GLUiTheme.
 */
package me.greenlight.movemoney.v3.requestmoney.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.ui.AccountImage
import me.greenlight.ui.element.Body1
import me.greenlight.ui.element.Caption
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Flat
import me.greenlight.ui.element.LocalContentColor
import me.greenlight.ui.element.Title4
import me.greenlight.ui.token.GLUiTheme

@Composable
internal fun ItemSummaryCard(
  modifier: Modifier,
  label: String,
  image: ImageDTO,
  title: String,
  description: String?,
  errorLabel: String?,
  amountOffsetX: Animatable<Float, AnimationVector1D>? = null,
  onClick: () -> Unit = {},
) {
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.sm),
    horizontalAlignment = Alignment.Start,
  ) {
      Element.Card.Flat(
          onClick = onClick,
      ){
          ItemSummaryContent(
            Modifier.fillMaxWidth(),
            label,
            image,
            title,
            errorLabel,
            description
          )
      }

    // A null errorLabel drops the caption entirely. A blank but non-null one still renders an
    // empty caption, while the content row treats blank the same as null.
    if (errorLabel != null) {
      CompositionLocalProvider(
        LocalContentColor provides GLUiTheme.colors.onNegativeAsset
      ) {
        // The error caption can be shifted horizontally by the given animation value (in dp).
        Element.Text.Caption(
          modifier = if (amountOffsetX != null) {
            // Because the lambda form of offset reads the animation value during layout, animating
            // it moves the caption without recomposition. For example, a value of 4f becomes 4.dp,
            // which is 8 px at density 2, with y fixed at 0.
            Modifier.offset { IntOffset(amountOffsetX.value.dp.roundToPx(), 0) }
          } else {
            Modifier
          },
          text = errorLabel,
          textAlign = TextAlign.Start,
        )
      }
    }
  }

}

/**
 * Provides the subdued color through LocalContentColor so that Title4 picks it up, giving both
 * card variants the same leading-label look.
 */
@Composable
private fun Label(label: String, modifier: Modifier = Modifier) {
  CompositionLocalProvider(
    LocalContentColor provides GLUiTheme.colors.onPrimarySurfaceSubdued
  ) {
    Element.Text.Title4(
      text = label,
      modifier = modifier
    )
  }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ItemSummaryContent(
  modifier: Modifier,
  label : String,
  image : ImageDTO,
  title : String,
  errorLabel : String?,
  description: String?
) {
  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.sm),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Label(label = label)

    AccountImage(image = image)

    // weight(1f) hands the title whatever width the label, image and description leave over.
    // basicMarquee with Int.MAX_VALUE iterations keeps a title wider than that space scrolling,
    // and maxLines = 1 keeps it on a single line.
    Element.Text.Title4(
      modifier = Modifier
        .weight(1f)
        .basicMarquee(iterations = Int.MAX_VALUE),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      text = title
    )


    if (description != null) {
      // The description appears only when it is non-null. It switches to the negative color only
      // when errorLabel has non-whitespace text.
      when (!errorLabel.isNullOrBlank()) {
        true -> {
          CompositionLocalProvider(
            LocalContentColor provides GLUiTheme.colors.onNegativeAsset,
          ) {
            Element.Text.Body1(
              text = description,
              textAlign = TextAlign.End,
            )
          }
        }

        else -> Element.Text.Body1(
          text = description,
          textAlign = TextAlign.End,
        )

      }



    }
  }
}

/**
 * Has no image, description or error caption. The title is tinted primaryVariant and weighted to
 * fill the rest of the row, and it is ellipsized on overflow.
 */
@Composable
internal fun ItemSummaryUnselectedCard(
  modifier: Modifier,
  label: String,
  title: String,
  onClick: () -> Unit = {},
) {
  Element.Card.Flat(
    modifier = modifier,
    onClick = onClick,
  ) {
    Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.sm)
    ) {
      Label(label = label)
      CompositionLocalProvider(
        LocalContentColor provides GLUiTheme.colors.primaryVariant
      ) {
        Element.Text.Title4(
          modifier = Modifier
            .weight(1f),
          overflow = TextOverflow.Ellipsis,
          text = title
        )
      }

    }

  }

}

@Preview(showBackground = true)
@Composable
private fun ItemCardSummaryPreview() {
  GLUiTheme {
      ItemSummaryUnselectedCard(
      modifier = Modifier,
      label = "From:",
      title = "+15555550100"
    )
  }
}

/**
 * Shared icon image for the preview below.
 */
private val dummyImage = ImageDTO.Icon("user-circle")

@Preview(showBackground = true)
@Composable
private fun ItemCardEmptyPreview() {
    GLUiTheme {
      // With both description and errorLabel null, this preview shows only the label, image and
      // title, with no caption under the card.
      ItemSummaryCard(
      modifier = Modifier,
      label = "Select the amount you want to request",
      title = "+15555550100",
        description = null,
        errorLabel = null,
      image = dummyImage
    )
  }
}
