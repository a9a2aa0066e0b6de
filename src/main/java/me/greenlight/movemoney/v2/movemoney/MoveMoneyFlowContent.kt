/*
 * Composes the move-money screen for one navigation destination. The class holds the flow's
 * inputs, which are fixed when it is constructed. On each composition it takes the navigator from
 * the destination scope. It also gets four result recipients, one each for the enter-amount,
 * select-account, add-note and add-picture destinations. It then passes these, with its stored
 * values, to MoveMoneyScreen. Results from those child screens therefore reach MoveMoneyScreen
 * through the recipients, not through callbacks.
 */
package me.greenlight.movemoney.v2.movemoney

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient

import me.greenlight.movemoney.destinations.MoveMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneyScreenDestination
import me.greenlight.movemoney.destinations.MoveMoneySelectAccountScreenDestination
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.ThreeDSResult
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult

/**
 * All fields are immutable, so a changed input needs a new instance; MoveMoneyFlowNavHost builds
 * one when any of its remembered keys change.
 */
internal class MoveMoneyFlowContent(
  private val childId: String,
  private val sourceRuleId: String,
  private val operationDirection: String,
  private val onFlowResult: (MoveMoneyResult) -> Unit,
  private val threeDSResult: ThreeDSResult,
  private val onThreeDSResultHandled: () -> Unit,
) {
  @Composable
  fun composeMoveMoneyScreen(
    scope: DestinationScope<
      MoveMoneyScreenDestination.NavArgs,
      >,
  ) {
    val navigator = scope.destinationsNavigator
    // Each recipient is keyed by the sending destination and its result type, so only results that
    // destination returns arrive through it.
    val onFromEnterAmountResultResult =
      scope.resultRecipient<MoveMoneyEnterAmountScreenDestination,
          EnterAmountResult,
          >()
    val onFromSelectAccountResultResult =
      scope.resultRecipient<MoveMoneySelectAccountScreenDestination,
          SelectAccountResult,
          >()
    val onFromAddNoteResultResult =
      scope.resultRecipient<MoveMoneyAddNoteScreenDestination,
          AddNoteScreenResult,
          >()
    val onFromAddPictureResultResult =
      scope.resultRecipient<MoveMoneyAddPictureScreenDestination,
          AddPictureScreenResult,
          >()
    // threeDSResult and onThreeDSResultHandled pass through unchanged; acting on them is left to
    // MoveMoneyScreen.
    MoveMoneyScreen(
      navigator = navigator,
      childId = childId,
      sourceRuleId = sourceRuleId,
      operationDirection = operationDirection,
      enterAmountResult =
        onFromEnterAmountResultResult,
      accountSelectionResult =
        onFromSelectAccountResultResult,
      addNoteResult = onFromAddNoteResultResult,
      addPictureResult =
        onFromAddPictureResultResult,
      onFlowResult = onFlowResult,
      threeDSResult = threeDSResult,
      onThreeDSResultHandled = onThreeDSResultHandled,
    )
  }
}
