/*
 * Registers the add-money entry screen as a navigation destination that takes no arguments. Its
 * route is a fixed string. Content builds the dependency container and passes AddMoneyScreen a
 * navigator and two result recipients: one for the amount-entry screen and one for the account
 * picker.
 */
package me.greenlight.movemoney.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation

object AddMoneyScreenDestination : DirectionDestination {
    /**
     * Lets callers write AddMoneyScreenDestination() to get a Direction; the object itself serves
     * as one because it carries no arguments.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "add_money_screen"

    /**
     * Same as baseRoute because there are no argument placeholders to append.
     */
    override val route = baseRoute

    override val style: DestinationStyle = MoveMoneyScreenAnimation

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependenciesContainer = buildDependencies()
        // Each recipient is keyed by the destination that sends the result and by the result type.
        // Each require() infers its type from the matching AddMoneyScreen parameter, so reordering
        // that signature changes which dependency is fetched.
        me.greenlight.movemoney.v2.addmoney.AddMoneyScreen(
            navigator =
            destinationsNavigator,
            enterAmountResult =
            resultRecipient<AddMoneyEnterAmountScreenDestination,
                    me.greenlight.movemoney.ui.enteramount.EnterAmountResult
                    >(),
            fromAccountResult =
            resultRecipient<AddMoneySelectAccountScreenDestination,
                    me.greenlight.movemoney.v2.selectaccount.SelectAccountResult>(),
            // The remaining parameters come from the nav host's dependency container
            dependenciesContainer.require(),
            dependenciesContainer.require(),
            dependenciesContainer.require(),
        )
    }

}
