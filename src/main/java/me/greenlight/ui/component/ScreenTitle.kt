/*
 * Draws a screen heading row with a large title, an optional smaller subtitle stacked under it,
 * and an optional action control at the trailing end. Callers invoke the ScreenTitle object like a
 * function. The public invoke builds the title column as a RowScope lambda, wraps the chosen
 * action's Ui in a plain composable, and passes both to the private overload that lays out the
 * row. The sealed action hierarchy limits the trailing slot to a small button in one of four
 * styles or an icon button, each holding its own click handler. The previews render title-only,
 * subtitle, action and long-text combinations.
 */
package me.greenlight.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import me.greenlight.ui.element.Body2
import me.greenlight.ui.element.Display3
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.Small
import me.greenlight.ui.token.GLUiTheme

object ScreenTitle {

  /**
   * Only the nested Button and Icon call this private constructor, so every action stores its
   * click handler in this single internal field that their Ui methods pass on.
   */
  sealed class ScreenTitleAction private constructor(internal val onClick: () -> Unit) {

    /**
     * Each subclass draws its own control here; invoke reaches this only when a non-null action is
     * given.
     */
    @Composable abstract fun Ui()

    class Button(
        private val text: String,
        private val style: Style,
        onClick: () -> Unit
    ) : ScreenTitleAction(onClick) {

      enum class Style {
        Primary,
        Secondary,
        Tertiary,
        Text
      }

      @Composable
      override fun Ui() {
        // Each style maps to the Small variant of the matching design-system button, sharing the
        // same text and click handler.
        when (style) {
          Style.Primary ->
              Element.Button.Primary.Small(
                  text = text,
                  onClick = onClick,
              )
          Style.Secondary ->
              Element.Button.Secondary.Small(
                  text = text,
                  onClick = onClick,
              )
          Style.Tertiary ->
              Element.Button.Tertiary.Small(
                  text = text,
                  onClick = onClick,
              )
          // Horizontal content padding is set to zero for the text style only, so its label is not
          // inset from the row's trailing edge.
          Style.Text ->
              Element.Button.Text.Small(
                  text = text,
                  onClick = onClick,
                  contentPadding = PaddingValues(horizontal = 0.dp),
              )
        }
      }
    }

    /**
     * The accessibility label is passed straight to Element.Button.Icon and stays null when the
     * caller gives none.
     */
    class Icon(
        private val icon: me.greenlight.ui.element.Icon,
        onClick: () -> Unit,
        private val accessibilityLabel: String? = null
    ) : ScreenTitleAction(onClick) {
      @Composable
      override fun Ui() {
        Element.Button.Icon(
            icon = icon,
            onClick = onClick,
            accessibilityLabel = accessibilityLabel
        )
      }
    }
  }

  @Composable
  operator fun invoke(
      title: String,
      modifier: Modifier = Modifier,
      subtitle: String? = null,
      action: ScreenTitleAction? = null
  ) {
    // The title column gets weight(1f), so it takes whatever width is left after the spacer and
    // action. This keeps the action at the end of the row and makes long text wrap instead of
    // squeezing the action.
    ScreenTitle(
        modifier = modifier,
        text = {
          Column(
              modifier = Modifier.weight(1f).align(alignment = Alignment.CenterVertically),
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start,
          ) {
            Element.Text.Display3(
                text = title,
            )
            // A null subtitle skips Body2 entirely, so no empty line is left under the title.
            if (subtitle != null) {
              Element.Text.Body2(
                  text = subtitle,
              )
            }
          }
        },
        action = if (action != null) { { action.Ui() } } else null,
    )
  }

  @Composable
  private fun ScreenTitle(
      modifier: Modifier = Modifier,
      text: @Composable RowScope.() -> Unit,
      action: @Composable (() -> Unit)? = null
  ) {
    // The row fills the width, adds the theme's small top spacing and carries heading semantics,
    // so accessibility services can navigate to it as a heading.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = GLUiTheme.spacing.sm)
                .semantics { heading() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
      // The RowScope receiver is what lets the column built in invoke use weight and align.
      text()
      if (action != null) {
        // The medium gap is added only alongside an action, so a title-only row has no trailing
        // space.
        Spacer(modifier = Modifier.width(GLUiTheme.spacing.md))
        // The row aligns children to the top, but this box centers the action vertically against
        // the title column, even when the subtitle wraps onto several lines.
        Box(
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart,
        ) {
          action()
        }
      }
    }
  }
}

@Composable
@Preview(
    group = "ScreenTitle",
    showBackground = true
)
fun ScreenTitlePreview() = GLUiTheme {
    Component.ScreenTitle(
        title = "Summer Vacation 2025"
    )
}

@Composable
@Preview(
    group = "ScreenTitle",
    showBackground = true
)
fun ScreenTitleWithSubtitlePreview() = GLUiTheme {
    Component.ScreenTitle(
        title = "Summer Vacation 2025",
        subtitle = "8 participants • 3 Votes • 10 Polls"
    )
}

@Composable
@Preview(
    group = "ScreenTitle",
    showBackground = true
)
/**
 * The preview tool renders this once for each action supplied by ScreenTitlePreviewParameter.
 */
fun ScreenTitleWithActionPreview(
    @PreviewParameter(ScreenTitlePreviewParameter::class) screenTitleAction: ScreenTitle.ScreenTitleAction
) = GLUiTheme {
    Component.ScreenTitle(
        title = "Title",
        modifier = Modifier,
        action = screenTitleAction
    )
}

@Composable
@Preview(
    group = "ScreenTitle",
    showBackground = true
)
fun ScreenTitleWithSubtitleWithActionPreview(
    @PreviewParameter(ScreenTitlePreviewParameter::class) screenTitleAction: ScreenTitle.ScreenTitleAction
) = GLUiTheme {
    Component.ScreenTitle(
        title = "Title",
        modifier = Modifier,
        subtitle = "Subtitle",
        action = screenTitleAction
    )
}

@Composable
@Preview(
    group = "ScreenTitle",
    showBackground = true
)
/**
 * Long title and subtitle text checks wrapping beside a weighted column with a primary button
 * action.
 */
fun ScreenTitleMultiLineSubtitleActionButtonPreview() = GLUiTheme {
    Component.ScreenTitle(
        title = "Judicial Branch Common Core Foundations",
        subtitle = "The three branches of the government include the legislative branch, the executive, and judicial.",
        action = ScreenTitle.ScreenTitleAction.Button(
            text = "Primary",
            style = ScreenTitle.ScreenTitleAction.Button.Style.Primary,
            onClick = {}
        )
    )
}

@Composable
@Preview(
    group = "ScreenTitle",
    showBackground = true
)
/**
 * Same long-text check with an icon action and no accessibility label.
 */
fun ScreenTitleMultiLineSubtitleActionIconPreview() = GLUiTheme {
    Component.ScreenTitle(
        title = "Judicial Branch Common Core Foundations",
        subtitle = "The three branches of the government include the legislative branch, the executive, and judicial.",
        action = ScreenTitle.ScreenTitleAction.Icon(
            Icon.More,
            {},
            null
        )
    )
}
