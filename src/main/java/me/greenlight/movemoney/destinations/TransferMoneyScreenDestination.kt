/*
 * Defines the navigation destination for the transfer-money screen. It builds routes carrying two
 * optional query arguments, reads them back from a Bundle or SavedStateHandle, and renders
 * TransferMoneyScreen with them. The argument names in route, arguments, invoke and argsFrom must
 * match, because each side looks values up by name. Content wires result recipients for four child
 * destinations so their results come back into this screen.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.navtype.transferIntentEnumNavType
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.v3.transfer.TransferIntent
import me.greenlight.movemoney.v3.transfer.TransferMoneyScreen
import me.greenlight.movemoney.v3.transfer.selectaccount.SelectTransferAccountResult

object TransferMoneyScreenDestination : TypedDestination<TransferMoneyScreenDestination.NavArgs> {

	override val route = "transfer_money_screen?intent={intent}&targetUserId={targetUserId}"

	/**
	 * Short route, meaning that it does not contain mandatory arguments.
	 * Examples (full route -> baseRoute): 
	 * - some_route_with_mandatory_arg/{id} -> some_route_with_mandatory_arg
	 * - some_route?some_optional_arg={some_optional_arg} -> some_route
	 * If this destination has any mandatory arguments, they won't be provided to this [baseRoute]
	 */
	override val baseRoute = "transfer_money_screen"

	override val arguments get() = listOf(
		navArgument("intent") {
			type = transferIntentEnumNavType
			// Nullable, so a route without an intent value still matches and the screen receives
			// null.
			nullable = true
		},
		navArgument("targetUserId") {
			type = DestinationsStringNavType
			nullable = true
		}
	)

	override operator fun invoke(navArgs: NavArgs): Direction {
		// Delegates to the two-argument overload so there is a single place that formats the
		// route.
		return invoke(navArgs.intent, navArgs.targetUserId)
	}

	operator fun invoke(
		intent: TransferIntent?,
		targetUserId: String?,
	): Direction {
		// Both query keys are always appended, even for null values; how null is written is left
		// to each nav type's serializeValue.
		val routeWithArgs = baseRoute +
		"?intent=${transferIntentEnumNavType.serializeValue(intent)}" +
		"&targetUserId=${DestinationsStringNavType.serializeValue("targetUserId", targetUserId)}"
		return Direction(routeWithArgs)
	}

	/**
	 * Both arguments are nullable, so a missing value or a null bundle yields null fields rather
	 * than an error.
	 */
	override fun argsFrom(bundle: Bundle?): NavArgs {
		return NavArgs(
			intent = transferIntentEnumNavType.safeGet(bundle, "intent"),
			targetUserId = DestinationsStringNavType.safeGet(bundle, "targetUserId"),
		)
	}

	override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
		return NavArgs(
			intent = transferIntentEnumNavType.get(savedStateHandle, "intent"),
			targetUserId = DestinationsStringNavType.get(savedStateHandle, "targetUserId"),
		)
	}

	@Composable
	override fun DestinationScope<NavArgs>.Content() {
            // The container must be built before the require calls below, which take the flow
            // callbacks from it.
            val container = buildDependencies()
		// Destructuring relies on NavArgs declaring intent first and targetUserId second.
		val (intent, targetUserId) = navArgs
		TransferMoneyScreen(
		    navigator = destinationsNavigator,
		    intent = intent,
		    targetUserId = targetUserId,
                enterAmountResult = resultRecipient<TransferMoneyEnterAmountScreenDestination, EnterAmountResult>(),
                addNoteResult = resultRecipient<TransferMoneyAddNoteScreenDestination, AddNoteScreenResult>(),
                addPictureResult = resultRecipient<TransferMoneyAddPictureScreenDestination, AddPictureScreenResult>(),
                selectAccountResult = resultRecipient<TransferMoneySelectAccountScreenDestination, SelectTransferAccountResult>(),
                // Callbacks are supplied by the nav host's dependency container
                onFlowResult = container.require(),
                onExitFlow = container.require()
        )
	}

	/**
	 * Property order matters: Content destructures these positionally.
	 */
	data class NavArgs(
		val intent: TransferIntent?,
		val targetUserId: String?,
	)
}
