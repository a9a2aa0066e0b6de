/*
 * Applies successful withdrawal responses to the view model's state by recalculating the screen,
 * the selected source and the selected destination. Any other response leaves the state unchanged.
 */
package me.greenlight.movemoney.v2.withdraw

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class WithdrawStateCollector(
    private val viewModel: WithdrawViewModel,
) : FlowCollector<WithdrawRepository.State.Data> {
    override suspend fun emit(value: WithdrawRepository.State.Data) {
        when (val response = value.response) {
            is WithdrawalResponse.Success -> {
                // Selections are computed once from the current state, then applied atomically
                val current = viewModel._state.value
                // The screen and both selections are derived from the same snapshot, current. Each
                // selection calculation also receives the previous selection together with the
                // response.
                val screen = viewModel.calculateScreen(current, response)
                val source = viewModel.calculateSelectedSource(
                    current.selectedSource,
                    response
                )
                val dest = viewModel.calculateSelectedDestination(
                    current.selectedDestination,
                    response
                )
                // copy replaces only the screen and the two selection fields. Every other field
                // keeps the value it holds in the state that is current when update runs.
                viewModel._state.update {
                    it.copy(
                        screen = screen,
                        selectedDestination = dest,
                        selectedSource = source
                    )
                }
            }

            else -> {
            }
        }
    }

}
