/*
 * Builds the navigation host for the request money graph from NavGraphs.requestMoney, with a_2.a()
 * supplying the default transitions.
 */
package me.greenlight.movemoney.v3.requestmoney

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.a_2
import com.ramcosta.composedestinations.manualcomposablecalls.c_2
import me.greenlight.movemoney.NavGraphs
import me.greenlight.movemoney.destinations.RequestMoneyScreenDestination

// Nav host of the request money graph
internal val requestMoneyNavHostContent: @Composable () -> Unit = {
    DestinationsNavHost(
        navGraph = NavGraphs.requestMoney,
        defaultTransitions = a_2.a()
    ) {
        // requestMoneyScreenContent builds the result recipients for the amount, account, note and
        // picture sub-screens, and it is passed here together with RequestMoneyScreenDestination.
        c_2.a(this, RequestMoneyScreenDestination, requestMoneyScreenContent)
    }
}
