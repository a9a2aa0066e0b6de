/*
 * Declares the account-selection step of requesting money as a destination with a single "args"
 * argument. To navigate, SelectAccountScreenArgs are serialized with
 * selectAccountScreenArgsNavType into the route path. On arrival, the same nav type reads them
 * back from a Bundle or a SavedStateHandle and wraps them in SelectAccountScreenNavArgs. The
 * screen answers through a resultBackNavigator typed to SelectAccountResult, which
 * RequestMoneyScreenDestination receives.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.navtype.selectAccountScreenArgsNavType
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult
import me.greenlight.movemoney.v2.selectaccount.SelectAccountScreenArgs
import me.greenlight.movemoney.v2.selectaccount.SelectAccountScreenNavArgs
import me.greenlight.movemoney.v3.requestmoney.RequestMoneySelectAccountScreen

object RequestMoneySelectAccountScreenDestination : TypedDestination<SelectAccountScreenNavArgs> {

    /**
     * Unwraps the nav args and delegates to the args overload, so both entry points build an
     * identical route.
     */
    override fun invoke(navArgs: SelectAccountScreenNavArgs): Direction {
        return invoke(navArgs.args)
    }

    // The serialized args are appended to the base route as a path segment.
    operator fun invoke(args: SelectAccountScreenArgs): Direction {
        // The serialized text fills the {args} placeholder of route, so it must be readable by the
        // same nav type when arguments are parsed.
        return Direction(baseRoute + "/" + selectAccountScreenArgsNavType.serializeValue(args))
    }

    override val baseRoute = "request_money_select_account_screen"

    /**
     * The placeholder name must match the navArgument name and the "args" key read in both
     * argsFrom overloads, or the value will not be found.
     */
    override val route = "$baseRoute/{args}"

    override val style: DestinationStyle = MoveMoneyScreenAnimation

    /**
     * The getter builds a new list on each access.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("args") {
                type = selectAccountScreenArgsNavType
            }
        )

    /**
     * A null from the nav type counts as a missing argument and raises RuntimeException, since
     * args has no default.
     */
    override fun argsFrom(bundle: Bundle?): SelectAccountScreenNavArgs {
        return SelectAccountScreenNavArgs(
            selectAccountScreenArgsNavType.safeGet(bundle, "args")
                ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )
    }

    /**
     * Mirrors the Bundle overload for SavedStateHandle, so both sources yield the same args or the
     * same failure.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): SelectAccountScreenNavArgs {
        return SelectAccountScreenNavArgs(
            selectAccountScreenArgsNavType.get(savedStateHandle, "args")
                ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )
    }

    @Composable
    override fun DestinationScope<SelectAccountScreenNavArgs>.Content() {
        // The result type here must match the recipient declared in RequestMoneyScreenDestination
        // for results to be delivered.
        RequestMoneySelectAccountScreen(
            destinationsNavigator,
            resultBackNavigator<SelectAccountResult>()
        )
    }
}
