/*
 * Registers a manual composable call for the request review screen destination. That destination
 * is then drawn by RequestReviewFlowComposable using the builder's requestId.
 */
package me.greenlight.movemoney.v3.requestreview

import com.ramcosta.composedestinations.manualcomposablecalls.ManualComposableCallsBuilder
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import me.greenlight.movemoney.destinations.RequestReviewScreenDestination

internal class RequestReviewFlowDestinationsBuilder(
    private val requestId: String,
) {
    fun registerDestinations(destinationsBuilder: ManualComposableCallsBuilder) {
        destinationsBuilder.composable(RequestReviewScreenDestination) {
            // The lambda runs with the DestinationScope as receiver and passes it on as this. A
            // new composable holder is created each time it runs.
            RequestReviewFlowComposable(requestId).composeScreen(this)
        }
    }
}
