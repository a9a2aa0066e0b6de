/*
 * Adapter that turns a navigator into a plain function taking a direction, so callers can navigate
 * without holding the navigator itself.
 */
package me.greenlight.movemoney.v2.addmoney

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction

internal class AddMoneyNavigateAction(
    private val navigator: DestinationsNavigator,
) : (Direction) -> Unit {
    override fun invoke(direction: Direction) {
        navigator.navigate(direction)
    }
}
