/*
 * Registers a manual composable call for the add-money start destination, so its screen can be
 * given arguments the generated destination cannot supply on its own: the navigator, result
 * recipients for the enter-amount and select-account screens, and the flow and 3DS callbacks
 * passed in from the flow content.
 */
package me.greenlight.movemoney.v2.addmoney

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import com.ramcosta.composedestinations.scope.resultRecipient
import me.greenlight.movemoney.destinations.AddMoneyEnterAmountScreenDestination
import me.greenlight.movemoney.destinations.AddMoneyScreenDestination
import me.greenlight.movemoney.destinations.AddMoneySelectAccountScreenDestination
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.ThreeDSResult
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult

/**
 * The returned builder captures these parameters and hands them to the add-money screen whenever
 * the nav host composes that destination.
 */
@Composable
internal fun addMoneyFlowNavHostBuilder(
    onFlowResult: (MoveMoneyResult) -> Unit,
    threeDSResult: ThreeDSResult,
    onThreeDSResultHandled: () -> Unit,
): ManualComposableCallsBuilder.() -> Unit {
    return {
        composable(AddMoneyScreenDestination) {
            val destinationsNavigator = this.destinationsNavigator
            // Receives the EnterAmountResult that the enter-amount screen sends back when it
            // returns to this screen.
            val enterAmountResult =
                resultRecipient<AddMoneyEnterAmountScreenDestination, EnterAmountResult>()
            // Same mechanism for the select-account screen, typed to SelectAccountResult.
            val selectAccountResult =
                resultRecipient<AddMoneySelectAccountScreenDestination, SelectAccountResult>()
            // Arguments are passed by position, so their order must match AddMoneyScreen's
            // parameter list.
            AddMoneyScreen(
                destinationsNavigator,
                enterAmountResult,
                selectAccountResult,
                onFlowResult,
                threeDSResult,
                onThreeDSResultHandled
            )
        }
    }
}
