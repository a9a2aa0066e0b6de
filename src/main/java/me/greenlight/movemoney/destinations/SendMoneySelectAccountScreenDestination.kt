/*
 * Defines the destination of the account selection step in send money. It serializes a
 * SelectAccountScreenArgs value into the route path, decodes it back from a Bundle or
 * SavedStateHandle, and renders SendMoneySelectAccountScreen. The screen gets a result back
 * navigator typed to SelectAccountResult, which pairs with the recipient that
 * SendMoneyScreenDestination registers for this destination.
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
import me.greenlight.movemoney.v2.sendmoney.SendMoneySelectAccountScreen

// Destination of the account selection step of send money; "args" is a mandatory path argument.
object SendMoneySelectAccountScreenDestination : TypedDestination<SelectAccountScreenNavArgs> {

    override fun invoke(navArgs: SelectAccountScreenNavArgs): Direction {
        return invoke(args = navArgs.args)
    }

    operator fun invoke(args: SelectAccountScreenArgs): Direction {
        // The whole args object becomes one path segment, so selectAccountScreenArgsNavType must
        // serialize it into a form that the {args} placeholder in route can match and decode
        // again.
        return Direction(baseRoute + "/" + selectAccountScreenArgsNavType.serializeValue(args))
    }

    override val baseRoute: String = "send_money_select_account_screen"

    override val route: String = "$baseRoute/{args}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("args") {
                // No nullable flag or default value is set, so the argument has no fallback when
                // it is absent.
                type = selectAccountScreenArgsNavType
            }
        )

    override val style: DestinationStyle = MoveMoneyScreenAnimation

    @Composable
    override fun DestinationScope<SelectAccountScreenNavArgs>.Content() {
        SendMoneySelectAccountScreen(
            destinationsNavigator,
            resultBackNavigator<SelectAccountResult>(),
        )
    }

    override fun argsFrom(bundle: Bundle?): SelectAccountScreenNavArgs {
        // A null from safeGet means the entry is missing. SelectAccountScreenNavArgs needs a
        // value, so the method throws instead of building one. The SavedStateHandle variant below
        // keeps the same rule.
        return SelectAccountScreenNavArgs(
            selectAccountScreenArgsNavType.safeGet(bundle, "args")
                ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): SelectAccountScreenNavArgs {
        return SelectAccountScreenNavArgs(
            selectAccountScreenArgsNavType.get(savedStateHandle, "args")
                ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )
    }
}
