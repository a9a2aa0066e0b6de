/*
 * Hosts the request review navigation graph with an animated engine and binds its screen
 * destination to content built for requestId. The destinations builder is remembered with
 * requestId as the key. Its bound registerDestinations reference is handed to DestinationsNavHost,
 * which calls it to register the manual composable.
 */
@file:OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)

package me.greenlight.movemoney.v3.requestreview

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import me.greenlight.movemoney.NavGraphs

internal class RequestReviewFlowNavHost(private val requestId: String) {
    @Composable
    fun composeNavHost() {
        DestinationsNavHost(
            navGraph = NavGraphs.requestReview,
            engine = rememberAnimatedNavHostEngine(),
            manualComposableCallsBuilder = remember(requestId) {
                RequestReviewFlowDestinationsBuilder(requestId)
            }::registerDestinations,
        )
    }
}
