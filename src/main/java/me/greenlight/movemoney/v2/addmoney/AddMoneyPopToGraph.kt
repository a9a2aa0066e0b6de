/*
 * Exits the whole add-money flow by popping the back stack back to the add-money graph's route.
 */
package me.greenlight.movemoney.v2.addmoney

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import me.greenlight.movemoney.NavGraphs

internal class AddMoneyPopToGraph(
    private val navigator: DestinationsNavigator,
) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack(
            route = NavGraphs.addMoney.route,
            inclusive = true,
        )
    }
}
