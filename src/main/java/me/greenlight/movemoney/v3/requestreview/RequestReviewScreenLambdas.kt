/*
 * Provides composable lambdas for the request review UI in its loaded and loading states, each as
 * bare content and as that content wrapped in Screen. The screen variants take the content lambdas
 * by reference, so each content block is defined once and reused.
 */
package me.greenlight.movemoney.v3.requestreview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.movemoney.data.ImageDTO
import me.greenlight.movemoney.ui.MAX_WIDTH
import me.greenlight.ui.Screen
import me.greenlight.ui.token.GLUiTheme

object RequestReviewScreenLambdas {
  val loadedContent =
    @Composable {
      // Arguments are positional, so their order must match LoadedContent's parameters: an Avatar
      // built from null and a name, a $20 request, Approve and Decline buttons, and three no-op
      // callbacks.
      LoadedContent(
        Modifier.widthIn(max = MAX_WIDTH),
        ImageDTO.Avatar(null, "Katherine", "Doe"),
        "Katherine",
        "Requested $20",
        "To Spend Anywhere",
        null,
        "",
        null,
        RequestReviewDTO.CtaButton("Approve", RequestReviewDTO.Action.Approve),
        RequestReviewDTO.CtaButton("Decline", RequestReviewDTO.Action.Decline),
        {},
        {},
        {},
      )
    }

  val loadedScreen =
    @Composable {
      Screen(
        content = RequestReviewScreenLambdas.loadedContent,
      )
    }

  val loadingContent: @Composable () -> Unit =
    @Composable {
      // Width is capped at MAX_WIDTH first, then md horizontal padding is added; loadedContent
      // gets the cap but no padding.
      LoadingContent(
        modifier = Modifier.widthIn(max = MAX_WIDTH)
          .padding(horizontal = GLUiTheme.spacing.md),
      )
    }

  val loadingScreen =
    @Composable {
      Screen(
        content = RequestReviewScreenLambdas.loadingContent,
      )
    }
}
