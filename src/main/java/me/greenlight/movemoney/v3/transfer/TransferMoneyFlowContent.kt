/*
 * Hosts the transfer-money navigation graph and wires its main transfer screen by hand, so that
 * flow-level inputs and callbacks can reach it. The main screen gets a result recipient for each
 * of four destinations: enter amount, add note, add picture and select account. That way it
 * receives whatever those screens return when they pop back. The intent and target user id are
 * passed through as given, nulls included.
 */
package me.greenlight.movemoney.v3.transfer

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.scope.resultRecipient
import me.greenlight.movemoney.NavGraphs
import me.greenlight.movemoney.destinations.TransferMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneyScreenDestination
import me.greenlight.movemoney.destinations.TransferMoneySelectAccountScreenDestination
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountResult

internal class TransferMoneyFlowContent(
    private val intent: TransferIntent?,
    private val targetUserId: String?,
    private val onFlowResult: (MoveMoneyResult) -> Unit,
    private val onExitFlow: () -> Unit,
) {
    /**
     * Must be called from composition, since it emits the DestinationsNavHost.
     */
    @Composable
    internal operator fun invoke() {
        DestinationsNavHost(
            navGraph = NavGraphs.transferMoney
        ) {
            // This manual registration replaces the generated call for the main screen only. It is
            // what lets the non-navigation arguments and callbacks below be passed in.
            composable(TransferMoneyScreenDestination) {
                TransferMoneyScreen(
                    navigator = destinationsNavigator,
                    intent = intent,
                    targetUserId = targetUserId,
                    enterAmountResult = resultRecipient<TransferMoneyEnterAmountScreenDestination, EnterAmountResult>(),
                    addNoteResult = resultRecipient<TransferMoneyAddNoteScreenDestination, AddNoteScreenResult>(),
                    addPictureResult = resultRecipient<TransferMoneyAddPictureScreenDestination, AddPictureScreenResult>(),
                    selectAccountResult = resultRecipient<TransferMoneySelectAccountScreenDestination, SelectTransferAccountResult>(),
                    onFlowResult = onFlowResult,
                    onExitFlow = onExitFlow
                )
            }
        }
    }
}
