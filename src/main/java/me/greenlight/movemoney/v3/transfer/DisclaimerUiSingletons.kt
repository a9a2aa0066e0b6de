/*
 * Holds composable lambdas that stack three Disclaimer variants (negative, warning and secondary)
 * in a padded column, and lambda2 shows that same column inside Screen. Every message and amount
 * is fixed text, and the action callbacks do nothing.
 */
package me.greenlight.movemoney.v3.transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import me.greenlight.ui.Screen
import me.greenlight.ui.element.Icon
import me.greenlight.ui.token.GLUiTheme

internal object DisclaimerUiSingletons {
  /**
   * The outer padding comes from GLUiTheme.spacing.md and the gap between disclaimers from
   * spacing.sm. All three entries are start-aligned and fill the width.
   */
  val lambda1: @Composable () -> Unit = {
    Column(
      modifier = Modifier.padding(GLUiTheme.spacing.md),
      verticalArrangement = Arrangement.spacedBy(GLUiTheme.spacing.sm),
      horizontalAlignment = Alignment.Start
    ) {
      // The negative and warning entries pass an actionLabel with a no-op click handler. Their
      // message text also contains a line break before its last words.
      Disclaimer(
        type = "negative",
        icon = Icon.ErrorCircle,
        message = "You have reached the maximum load limit for this funding account. Please try again tomorrow.\nLearn More",
        modifier = Modifier.fillMaxWidth(),
        actionLabel = "Learn More",
        onActionClick = { /* no-op */ }
      )
      Disclaimer(
        type = "warning",
        icon = Icon.AlertTriangle,
        message = "Acme Parent's Wallet balance is –$50.00. Transferred funds will be used to offset your negative balance first. The remaining funds will be transferred to the specified account.\nLearn More",
        modifier = Modifier.fillMaxWidth(),
        actionLabel = "Learn More",
        onActionClick = { /* no-op */ }
      )
      // Only this entry passes supportingText, and it sets no actionLabel or onActionClick.
      Disclaimer(
        type = "secondary",
        icon = Icon.InfoCircleFilled,
        message = "Available to transfer",
        modifier = Modifier.fillMaxWidth(),
        supportingText = "$40.00"
      )

    }
  }

  val lambda2: @Composable () -> Unit = {
    Screen {
      // lambda2 reuses lambda1, so any change to the column shows in both lambdas.
      lambda1()
    }
  }
}
