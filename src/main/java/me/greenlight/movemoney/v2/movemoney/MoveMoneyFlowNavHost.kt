/*
 * Hosts the move-money navigation graph with animated transitions and wires its screen to the
 * caller's inputs through manual composable calls. The file-level opt-in covers the experimental
 * animation and material navigation APIs this host uses.
 */
@file:OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)

package me.greenlight.movemoney.v2.movemoney

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine

import me.greenlight.movemoney.NavGraphs
import me.greenlight.movemoney.v2.MoveMoneyResult
import me.greenlight.movemoney.v2.ThreeDSResult

@Composable
internal fun MoveMoneyFlowNavHost(
    childId: String,
    sourceRuleId: String,
    operationDirection: String,
    onFlowResult: (MoveMoneyResult) -> Unit,
    threeDSResult: ThreeDSResult,
    onThreeDSResultHandled: () -> Unit,
) {
  DestinationsNavHost(
    navGraph = NavGraphs.moveMoney,
    engine = rememberAnimatedNavHostEngine(),
    manualComposableCallsBuilder = remember(childId, sourceRuleId, operationDirection, onFlowResult, threeDSResult, onThreeDSResultHandled) {
      MoveMoneyFlowDestinations(
        MoveMoneyFlowContent(
          childId = childId,
          sourceRuleId = sourceRuleId,
          operationDirection = operationDirection,
          onFlowResult = onFlowResult,
          threeDSResult = threeDSResult,
          onThreeDSResultHandled = onThreeDSResultHandled,
        )
      )
    },
  )
}
