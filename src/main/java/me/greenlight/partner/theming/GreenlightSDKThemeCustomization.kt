/*
 * Wraps dashboard customization in one data holder, and maps each CardType branch to the matching
 * Element.Card composable. Each branch passes the same modifier, onClick and content through.
 */
package me.greenlight.partner.theming

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import me.greenlight.platform.arch.coverage.ExcludeFromGeneratedCoverageReport
import me.greenlight.ui.element.Accent
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Elevated
import me.greenlight.ui.element.Flat
import me.greenlight.ui.element.Negative
import me.greenlight.ui.element.Outlined
import me.greenlight.ui.element.Positive
import me.greenlight.ui.element.Secondary
import me.greenlight.ui.element.Warning

/**
 * The default builds a fresh dashboard customization, so GreenlightSDKThemeCustomization() needs
 * no arguments.
 */
@ExcludeFromGeneratedCoverageReport("data")
public data class GreenlightSDKThemeCustomization(
    val dashboard: GreenlightSDKDashboardCustomization = GreenlightSDKDashboardCustomization(),
)

/**
 * Draws the card on the receiver's branch, adding no layout of its own, so spacing and click
 * handling come from the caller.
 */
@ExcludeFromGeneratedCoverageReport("data")
@Composable
internal fun CardType.ToGLUICardType(
  onClick: () -> Unit,
  modifier: Modifier,
  content: @Composable BoxScope.() -> Unit,
) {
  /**
   * One card is drawn per call. A CardType value without a branch here draws nothing.
   */
  when (this) {
    CardType.Elevated -> Element.Card.Elevated(
      modifier = modifier,
      onClick = onClick,
      content = content
    )

    CardType.Flat -> Element.Card.Flat(
      modifier = modifier,
      onClick = onClick,
      content = content
    )

    CardType.Secondary -> Element.Card.Secondary(
      modifier = modifier,
      onClick = onClick,
      content = content
    )

    CardType.Outlined -> Element.Card.Outlined(
      modifier = modifier,
      onClick = onClick,
      content = content
    )

    CardType.Accent -> Element.Card.Accent(
      modifier = modifier,
      onClick = onClick,
      content = content
    )

    // Example: CardType.Warning draws Element.Card.Warning with the caller's onClick and content.
    CardType.Warning -> Element.Card.Warning(
      modifier = modifier,
      onClick = onClick,
      content = content
    )

    CardType.Negative -> Element.Card.Negative(
      modifier = modifier,
      onClick = onClick,
      content = content
    )

    CardType.Positive -> Element.Card.Positive(
      modifier = modifier,
      onClick = onClick,
      content = content
    )
  }
}
