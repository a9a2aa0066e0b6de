/*
 * Holds composable lambdas that render TransferMoneyContent in one fixed state: no source or
 * amount selected, no error, disclaimer, toast or dialog, and an enabled "Transfer" button. Every
 * callback is empty. lambda1 builds the inputs and passes them in, and lambda2 shows the same
 * content inside Screen.
 */
package me.greenlight.movemoney.v3.transfer

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import gu.a_2

import java.math.BigDecimal

import me.greenlight.movemoney.ui.amountgrid.SelectableAmount
import me.greenlight.ui.Screen

internal object TransferMoneyScreenSingletons {
  val lambda1: @Composable () -> Unit = {
    val fillMaxSize = Modifier.fillMaxSize()
    val amounts = arrayOf<SelectableAmount>(
      SelectableAmount.Five,
      SelectableAmount.Ten,
      SelectableAmount.Fifteen,
      SelectableAmount.Twenty,
      SelectableAmount.Fifty,
      SelectableAmount.Custom(BigDecimal.ZERO)
    )
    val options = a_2.b(*amounts)
    val noticeBold = "⏳ Funds will be available in your Parent's Wallet in 3-4 business days"
    val disclaimerAnimationProgress = remember { Animatable(0f) }
    val infoAnimationProgress = remember { Animatable(0f) }

    TransferMoneyContent(
      modifier = fillMaxSize,
      fundingSources = options,
      selectedFundingSource = null,
      amount = null,
      availableAmountText = null,
      senderText = "Select balance",
      sendingErrorMessage = null,
      disclaimer = null,
      ctaText = "Transfer",
      ctaEnabled = true,
      isLoading = false,
      toast = null,
      rebalanceCollapsed = true,
      rebalanceDialog = null,
      disclaimerMessages = a_2.a(),
      noticeBold = noticeBold,
      disclaimerAnimationProgress = disclaimerAnimationProgress,
      infoAnimationProgress = infoAnimationProgress,
      errorAnimationProgress = null,
      onToastDone = {},
      onSourceSelected = {},
      onCtaClick = {},
      onAmountSelected = {},
      onSourceBoxClick = {},
      onAddMoneyClick = {},
      onLearnMoreClick = {},
      onBackClick = {}
    )
  }

  val lambda2: @Composable () -> Unit = {
    Screen {
      // lambda2 reuses lambda1, so both always render identical content.
      lambda1()
    }
  }
}
