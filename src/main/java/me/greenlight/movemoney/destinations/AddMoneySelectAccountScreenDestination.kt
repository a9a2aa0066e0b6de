/*
 * Declares the add-money account-picker destination, which carries one mandatory
 * SelectAccountScreenArgs value in its route. Callers build a Direction by serializing the args
 * into the route's path segment. On arrival, argsFrom reads the value back under the key "args"
 * from a Bundle or SavedStateHandle and throws if it is absent. Content shows
 * AddMoneySelectAccountScreen with a back-navigator that returns a SelectAccountResult.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.navtype.selectAccountScreenArgsNavType
import me.greenlight.movemoney.v2.selectaccount.SelectAccountScreenArgs
import me.greenlight.movemoney.v2.selectaccount.SelectAccountScreenNavArgs

object AddMoneySelectAccountScreenDestination :
    TypedDestination<me.greenlight.movemoney.v2.selectaccount.SelectAccountScreenNavArgs> {
    /**
     * Unwraps the nav-args wrapper so both entry points build the same route.
     */
    override fun invoke(navArgs: me.greenlight.movemoney.v2.selectaccount.SelectAccountScreenNavArgs) =
        invoke(navArgs.args)

    /**
     * For a serialized value S this yields add_money_select_account_screen/S, which fills the
     * {args} placeholder in route.
     */
    operator fun invoke(args: SelectAccountScreenArgs): Direction =
        Direction(baseRoute + "/" + selectAccountScreenArgsNavType.serializeValue(args))

    /**
     * Both argsFrom overloads use the key "args", the name also declared in arguments and in the
     * route placeholder. If they differ, the lookup returns null and the throw below fires.
     */
    override fun argsFrom(bundle: Bundle?): SelectAccountScreenNavArgs =
        SelectAccountScreenNavArgs(
            args = selectAccountScreenArgsNavType.safeGet(bundle, "args")
                ?: throw RuntimeException("'args' argument is mandatory, but was not present!"),
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle): SelectAccountScreenNavArgs =
        SelectAccountScreenNavArgs(
            args = selectAccountScreenArgsNavType.get(savedStateHandle, "args")
                ?: throw RuntimeException("'args' argument is mandatory, but was not present!"),
        )

    override val baseRoute = "add_money_select_account_screen"

    override val route = "$baseRoute/{args}"

    override val style: DestinationStyle = MoveMoneyScreenAnimation

    /**
     * Declared as a getter, so a new list is built on each access.
     */
    override val arguments get() = listOf(
        navArgument("args") { type = selectAccountScreenArgsNavType },
    )

    @Composable
    override fun DestinationScope<me.greenlight.movemoney.v2.selectaccount.SelectAccountScreenNavArgs>.Content() {
        // The SelectAccountResult sent back here is the type AddMoneyScreenDestination's
        // fromAccountResult recipient listens for from this destination.
        me.greenlight.movemoney.v2.addmoney.AddMoneySelectAccountScreen(
            navigator =
            destinationsNavigator,
            resultBackNavigator =
            resultBackNavigator<me.greenlight.movemoney.v2.selectaccount.SelectAccountResult>(),

            )
    }

}
