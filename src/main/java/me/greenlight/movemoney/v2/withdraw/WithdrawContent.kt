/*
 * Switches the withdraw flow between its keypad and review steps, animating the change whenever
 * state.screen changes. The keypad step's Next button navigates to Review, and its info button
 * passes the state's infoUrl upward. The review step shows the source and destination accounts and
 * the withdraw button, which shows loading while withdrawInProgress is true.
 */
package me.greenlight.movemoney.v2.withdraw

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import me.greenlight.movemoney.ui.AccountInfo
import me.greenlight.movemoney.ui.Key

@Composable
internal fun WithdrawContent(
    state: WithdrawViewModel.State.Data,
    onKeyClick: (Key) -> Unit,
    navigate: (WithdrawScreen) -> Unit,
    onWithdrawInfoClick: (String) -> Unit,
    onWithdrawClick: () -> Unit,
): Unit {
    AnimatedContent(targetState = state.screen, transitionSpec = amountScaffoldTransitionSpec(), label = "Withdraw amount") { screen ->
        when (screen) {
            // Keypad and DestinationSelection both render the keypad, with the selected
            // destination's available amount as the subtitle.
            WithdrawScreen.Keypad, WithdrawScreen.DestinationSelection -> KeypadScreen(subtitle =
            state.selectedDestination.availableAmountTitle, ctaText = state.keypadCtaText, onKeyClick = onKeyClick, onNextClick = {
            navigate(WithdrawScreen.Review)
        }, onInfoClick = {
            onWithdrawInfoClick(state.infoUrl)
        })
            // The source and destination rows are passed as composable slots that ReviewScreen
            // places itself.
            WithdrawScreen.Review -> ReviewScreen(source = {
                AccountInfo(image = state.selectedSource.image, title = state.selectedSource.name, subtitle = state.selectedDestination.availableAmountTitle, null, modifier = Modifier.fillMaxWidth())
            }, destination = {
                SelectedDestination(account = state.selectedDestination)
            }, withdrawButtonText = state.withdrawCtaText, disclaimerText = state.disclaimer, selectedDestinationTitle = state.selectedDestinationTitle, onWithdrawClick = onWithdrawClick, showLoading = state.withdrawInProgress)
            else -> {}
        }
    }
}
