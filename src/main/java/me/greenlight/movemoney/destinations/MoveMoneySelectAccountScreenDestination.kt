/*
 * Defines the destination for the account-selection screen, which takes one required argument of a
 * custom nav type and sends a SelectAccountResult back to its caller. invoke serializes
 * SelectAccountScreenArgs into a path segment. Both argsFrom methods decode it again and throw
 * when it is absent. MoveMoneyScreenDestination receives the result through a resultRecipient
 * keyed on this destination.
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
import me.greenlight.movemoney.v2.movemoney.MoveMoneySelectAccountScreen
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult
import me.greenlight.movemoney.v2.selectaccount.SelectAccountScreenArgs
import me.greenlight.movemoney.v2.selectaccount.SelectAccountScreenNavArgs

object MoveMoneySelectAccountScreenDestination : TypedDestination<SelectAccountScreenNavArgs> {

    override fun invoke(navArgs: SelectAccountScreenNavArgs): Direction {
        return invoke(
            args = navArgs.args
        )
    }

    /**
     * The args object is encoded by selectAccountScreenArgsNavType and placed in the path rather
     * than a query string.
     */
    operator fun invoke(args: SelectAccountScreenArgs): Direction {
        return Direction(
            route = "$baseRoute/${
                selectAccountScreenArgsNavType.serializeValue(args)
            }"
        )
    }

    override val baseRoute = "move_money_select_account_screen"

    /**
     * A path placeholder, unlike the optional query arguments elsewhere, has to be filled for the
     * route to match.
     */
    override val route = "$baseRoute/{args}"

    override val style: DestinationStyle = MoveMoneyScreenAnimation

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("args") {
                // No nullable flag or default is set, so the argument is required.
                type = selectAccountScreenArgsNavType
            }
        )

    @Composable
    override fun DestinationScope<SelectAccountScreenNavArgs>.Content() {
        // The result type given to resultBackNavigator must match the type
        // MoveMoneyScreenDestination expects for this destination.
        MoveMoneySelectAccountScreen(
            destinationsNavigator,
            resultBackNavigator<SelectAccountResult>()
        )
    }

    /**
     * A missing value throws a RuntimeException instead of falling back, because there is no
     * default to use.
     */
    override fun argsFrom(bundle: Bundle?): SelectAccountScreenNavArgs {
        return SelectAccountScreenNavArgs(
            args = selectAccountScreenArgsNavType.safeGet(bundle, "args")
                ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )
    }

    /**
     * Applies the same mandatory rule when reading from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): SelectAccountScreenNavArgs {
        return SelectAccountScreenNavArgs(
            args = selectAccountScreenArgsNavType.get(
                savedStateHandle = savedStateHandle,
                key = "args"
            ) ?: throw RuntimeException("'args' argument is mandatory, but was not present!")
        )
    }
}
