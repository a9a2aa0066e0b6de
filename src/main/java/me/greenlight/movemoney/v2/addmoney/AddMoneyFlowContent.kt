/*
 * Builds the add-money flow's content: a navigation host for the generated add-money graph with
 * animated transitions, whose start screen is wired by addMoneyFlowNavHostBuilder so the
 * flow-result callback and the pending 3DS result reach it.
 */
@file:OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)

package me.greenlight.movemoney.v2.addmoney

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import me.greenlight.movemoney.NavGraphs
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.ThreeDSResult

/**
 * Returns a composable lambda rather than drawing anything, so the caller chooses where the flow
 * is placed.
 */
@Composable
internal fun addMoneyFlowContent(
    onFlowResult: (MoveMoneyResult) -> Unit,
    threeDSResult: ThreeDSResult,
    onThreeDSResultHandled: () -> Unit,
): @Composable () -> Unit = {
    DestinationsNavHost(
        navGraph = NavGraphs.addMoney,
        engine = rememberAnimatedNavHostEngine(),
        manualComposableCallsBuilder = addMoneyFlowNavHostBuilder(onFlowResult, threeDSResult, onThreeDSResultHandled)
    )
}
