/*
 * Wraps two sheet layouts in a ModalBottomSheet, passing the text and callbacks straight through
 * to them. AddFundingSourceBottomSheet is stateless. FundingSourceBottomSheet keeps its own sheet
 * state and coroutine scope so that the secondary action can animate the sheet hidden before
 * reporting back. The primary click, item selection and dismissal all go straight to the caller,
 * which also owns which item is selected.
 */
package me.greenlight.movemoney.v2.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import me.greenlight.movemoney.ui.InstantFundItem
import me.greenlight.movemoney.ui.InstantFundsSheet
import me.greenlight.movemoney.ui.TwoButtonSheet
import me.greenlight.ui.bottomsheet.ModalBottomSheet
import me.greenlight.ui.bottomsheet.SheetValue
import me.greenlight.ui.bottomsheet.rememberModalBottomSheetState
import me.greenlight.ui.token.GLUiTheme

/**
 * Both button callbacks are forwarded unchanged, with no hide animation, unlike the secondary
 * action in FundingSourceBottomSheet.
 */
@Composable
fun AddFundingSourceBottomSheet(
  title: String,
  message: String,
  primaryCtaText: String,
  secondaryCtaText: String,
  onAddDebitCardCtaClick: () -> Unit,
  onSecondaryCtaPressed: () -> Unit,
  onDismissRequest: () -> Unit,
) {
  ModalBottomSheet(
    onDismissRequest = onDismissRequest,
    sheetState = rememberModalBottomSheetState(true),
  ) {
    TwoButtonSheet(
      title = title,
      subtitle = message,
      ctaButtonText = primaryCtaText,
      onCtaButtonPressed = onAddDebitCardCtaClick,
      continueCtaText = secondaryCtaText,
      onContinueCtaPressed = onSecondaryCtaPressed,
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = GLUiTheme.spacing.md),
    )
  }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FundingSourceBottomSheet(
  title: String,
  message: String,
  primaryCtaText: String,
  secondaryCtaText: String,
  loading: Boolean = false,
  instantFunds: ImmutableList<InstantFundItem>,
  selectedInstantFundId: String,
  onInstantFundSelected: (InstantFundItem) -> Unit,
  onPrimaryCtaClick: (selected: String) -> Unit,
  onSecondaryCtaPressed: () -> Unit,
  onDismissRequest: () -> Unit,
) {
  // The state is kept in a val because the secondary-button handler must animate this same
  // instance to hidden.
  val sheetState = rememberModalBottomSheetState(true)
  // A composition-bound scope lets the suspending animateTo start from a plain click lambda. The
  // scope is cancelled when this composable leaves composition.
  val coroutineScope = rememberCoroutineScope()

  ModalBottomSheet(
    onDismissRequest = onDismissRequest,
    sheetState = sheetState,
  ) {
    // Only the secondary action is wrapped. onPrimaryCtaPressed gets the selected id string and is
    // forwarded directly, so this code does not hide the sheet on a primary click.
    InstantFundsSheet(
      title = title,
      subtitle = message,
      primaryCtaText = primaryCtaText,
      secondaryCtaText = secondaryCtaText,
      instantFunds = instantFunds,
      onPrimaryCtaPressed = onPrimaryCtaClick,
      // Hide the sheet first; the callback runs even if the animation is cancelled.
      onSecondaryCtaPressed = {
        coroutineScope.launch {
          try {
            sheetState.swipeableState.animateTo(SheetValue.HIDDEN)
          } finally {
            onSecondaryCtaPressed()
          }
        }
      },
      selectedItemId = selectedInstantFundId,
      loading = loading,
      onItemSelected = onInstantFundSelected,
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = GLUiTheme.spacing.md),
    )
  }
}
