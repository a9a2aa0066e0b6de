/*
 * Defines the navigation destination for the account-selection step of the transfer flow. It takes
 * one mandatory argument, carried as a path segment and serialized by a custom nav type. invoke
 * builds the route and argsFrom decodes it, throwing if the argument is missing. Content hands the
 * screen a result back navigator for SelectTransferAccountResult, which matches the recipient that
 * TransferMoneyScreenDestination registers for this destination.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.navtype.selectTransferAccountScreenArgsNavType
import me.greenlight.movemoney.v3.transfer.TransferMoneySelectAccountScreen
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountResult
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountScreenArgs
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountScreenNavArgs

object TransferMoneySelectAccountScreenDestination : TypedDestination<SelectTransferAccountScreenNavArgs> {

	/**
	 * The argument is a path placeholder, not a query parameter, so the route only matches when a
	 * value is present.
	 */
	override val route = "transfer_money_select_account_screen/{args}"

	/**
	 * Short route, meaning that it does not contain mandatory arguments.
	 * Examples (full route -> baseRoute): 
	 * - some_route_with_mandatory_arg/{id} -> some_route_with_mandatory_arg
	 * - some_route?some_optional_arg={some_optional_arg} -> some_route
	 * If this destination has any mandatory arguments, they won't be provided to this [baseRoute]
	 */
	override val baseRoute = "transfer_money_select_account_screen"

	override val arguments get() = listOf(
		navArgument("args") {
			// No nullable flag is set, so the argument is non-null.
			type = selectTransferAccountScreenArgsNavType
		}
	)

	override operator fun invoke(navArgs: SelectTransferAccountScreenNavArgs): Direction {
		// Unwraps the nav-args wrapper and reuses the overload that builds the route.
		return invoke(navArgs.args)
	}

	operator fun invoke(args: SelectTransferAccountScreenArgs): Direction {
		// The serialized args replace {args` as one path segment; for example, a serialized value
		// S gives transfer_money_select_account_screen/S.
		val routeWithArgs = baseRoute +
		"/${selectTransferAccountScreenArgsNavType.serializeValue(args)}"
		return Direction(routeWithArgs)
	}

	/**
	 * A missing value, or a null bundle, throws instead of returning null, because the args field
	 * is non-null.
	 */
	override fun argsFrom(bundle: Bundle?): SelectTransferAccountScreenNavArgs {
		return SelectTransferAccountScreenNavArgs(
			args = (selectTransferAccountScreenArgsNavType.safeGet(bundle, "args")
			 ?: throw RuntimeException("'args' argument is mandatory, but was not present!")),
		)
	}

	override fun argsFrom(savedStateHandle: SavedStateHandle): SelectTransferAccountScreenNavArgs {
		return SelectTransferAccountScreenNavArgs(
			args = (selectTransferAccountScreenArgsNavType.get(savedStateHandle, "args")
			 ?: throw RuntimeException("'args' argument is mandatory, but was not present!")),
		)
	}

	@Composable
	override fun DestinationScope<SelectTransferAccountScreenNavArgs>.Content() {
		// The result type here must match the one used by the recipient in
		// TransferMoneyScreenDestination for the selection to be delivered back.
		TransferMoneySelectAccountScreen(
		    navigator = resultBackNavigator<SelectTransferAccountResult>()
	)
	}
}
