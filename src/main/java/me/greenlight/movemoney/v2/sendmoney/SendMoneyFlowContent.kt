/*
 * Hosts the send-money navigation graph and wires its start screen to results returned by the
 * enter-amount, select-account, add-note and add-picture destinations. SendMoneyFlow builds a
 * DestinationsNavHost over NavGraphs.sendMoney with an animated engine, then overrides how
 * SendMoneyScreenDestination is composed so the screen receives the child id, the flow-result
 * callback and the 3DS values straight from this function's parameters. Results from the
 * sub-screens reach SendMoneyScreen through typed result recipients. The file-level opt-in is
 * required because the animated engine and material navigation APIs are marked experimental.
 */
@file:OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)

package me.greenlight.movemoney.v2.sendmoney

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable

import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.scope.resultRecipient

import me.greenlight.movemoney.NavGraphs
import me.greenlight.movemoney.destinations.SendMoneyAddNoteScreenDestination
import me.greenlight.movemoney.destinations.SendMoneyAddPictureScreenDestination
import me.greenlight.movemoney.destinations.SendMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.SendMoneyScreenDestination
import me.greenlight.movemoney.destinations.SendMoneySelectAccountScreenDestination
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.ThreeDSResult
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult

@Composable
public fun SendMoneyFlow(
    childId: String,
    onFlowResult: (MoveMoneyResult) -> Unit,
    threeDSResult: ThreeDSResult?,
    onThreeDSResultHandled: () -> Unit,
) {
    DestinationsNavHost(
        navGraph = NavGraphs.sendMoney,
        engine = rememberAnimatedNavHostEngine(),
    ) {
        composable(SendMoneyScreenDestination) {
            SendMoneyScreen(
                navigator = destinationsNavigator,
                childId = childId,
                enterAmountResult = resultRecipient<SendMoneyEnterAmountScreenDestination, EnterAmountResult>(),
                accountSelectionResult = resultRecipient<SendMoneySelectAccountScreenDestination, SelectAccountResult>(),
                addNoteResult = resultRecipient<SendMoneyAddNoteScreenDestination, AddNoteScreenResult>(),
                addPictureResult = resultRecipient<SendMoneyAddPictureScreenDestination, AddPictureScreenResult>(),
                onFlowResult = onFlowResult,
                threeDSResult = threeDSResult,
                onThreeDSResultHandled = onThreeDSResultHandled,
            )
        }
    }
}
