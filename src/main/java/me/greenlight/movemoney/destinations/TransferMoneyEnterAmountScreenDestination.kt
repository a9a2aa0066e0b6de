/*
 * Declares the navigation destination for the transfer-money amount-entry screen. It turns
 * EnterAmountScreenArgs into a route string and reads them back out of stored navigation
 * arguments. invoke builds each route segment with the same nav type that argsFrom later uses to
 * read that value back. Because of this, the route template, the arguments list, invoke and both
 * argsFrom methods must agree on argument names and segment order. Content shows the screen and
 * gives it a typed way to send a result back.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.Direction

import java.math.BigDecimal

import me.greenlight.movemoney.navtype.bigDecimalNavType
import me.greenlight.movemoney.navtype.disclaimerNavType
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountScreenArgs
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO
import me.greenlight.movemoney.v3.transfer.TransferMoneyEnterAmountScreen

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

object TransferMoneyEnterAmountScreenDestination : TypedDestination<EnterAmountScreenArgs> {

    override val baseRoute: String = "transfer_money_enter_amount_screen"

    /**
     * The six required values are path segments, so the route cannot match without them. The
     * disclaimer is a query parameter, so it can be left out. The interpolated literal just adds
     * the text "?disclaimer={disclaimer}".
     */
    override val route: String = "$baseRoute/{initialAmount}/{minAllowedAmount}/{minLoadLimitErrorMessage}/{keypadPageTitle}/{keypadCtaText}/{maxAllowedAmount}${"?disclaimer={disclaimer}"}"

    // region Arguments
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("initialAmount") { type = bigDecimalNavType },
            navArgument("minAllowedAmount") { type = bigDecimalNavType },
            navArgument("minLoadLimitErrorMessage") { type = DestinationsStringNavType },
            navArgument("keypadPageTitle") { type = DestinationsStringNavType },
            navArgument("keypadCtaText") { type = DestinationsStringNavType },
            navArgument("maxAllowedAmount") { type = bigDecimalNavType },
            navArgument("disclaimer") {
                // The disclaimer is the only argument that is nullable and has a default, which
                // matches its place as an optional query parameter.
                type = disclaimerNavType
                nullable = true
                // With a null default, the route still resolves when no disclaimer is passed, and
                // both argsFrom methods then hand back null instead of throwing.
                defaultValue = null
            }
        )
    // endregion

    override operator fun invoke(navArgs: EnterAmountScreenArgs): Direction = invoke(navArgs.initialAmount, navArgs.minAllowedAmount, navArgs.minLoadLimitErrorMessage, navArgs.keypadPageTitle, navArgs.keypadCtaText, navArgs.maxAllowedAmount, navArgs.disclaimer)
    /**
     * Disclaimer defaults to null, so callers can leave it out. The typed invoke above forwards
     * every field from EnterAmountScreenArgs to this overload.
     */
    operator fun invoke(
        initialAmount: BigDecimal,
        minAllowedAmount: BigDecimal,
        minLoadLimitErrorMessage: String,
        keypadPageTitle: String,
        keypadCtaText: String,
        maxAllowedAmount: BigDecimal,
        disclaimer: TransferMoneyDTO.Disclaimer? = null
    ): Direction {
        // Segments are serialized one by one, in the same order as the route template; reordering
        // them would bind values to the wrong names. The string nav type also receives the
        // argument name. The disclaimer query part is always added, and its encoding for null is
        // left to disclaimerNavType.
        return Direction("$baseRoute/${bigDecimalNavType.serializeValue(initialAmount)}/${bigDecimalNavType.serializeValue(minAllowedAmount)}/${DestinationsStringNavType.serializeValue("minLoadLimitErrorMessage", minLoadLimitErrorMessage)}/${DestinationsStringNavType.serializeValue("keypadPageTitle", keypadPageTitle)}/${DestinationsStringNavType.serializeValue("keypadCtaText", keypadCtaText)}/${bigDecimalNavType.serializeValue(maxAllowedAmount)}?disclaimer=${disclaimerNavType.serializeValue(disclaimer)}")
    }

    /**
     * Reads arguments from a Bundle that may be null by using safeGet. Each of the six required
     * values throws a RuntimeException naming its key when it is missing, while a missing
     * disclaimer just becomes null.
     */
    override fun argsFrom(bundle: Bundle?): EnterAmountScreenArgs {
        return EnterAmountScreenArgs(
            initialAmount = bigDecimalNavType.safeGet(bundle, "initialAmount") ?: throw RuntimeException("'initialAmount' argument is mandatory, but was not present!"),
            minAllowedAmount = bigDecimalNavType.safeGet(bundle, "minAllowedAmount") ?: throw RuntimeException("'minAllowedAmount' argument is mandatory, but was not present!"),
            minLoadLimitErrorMessage = DestinationsStringNavType.safeGet(bundle, "minLoadLimitErrorMessage") ?: throw RuntimeException("'minLoadLimitErrorMessage' argument is mandatory, but was not present!"),
            keypadPageTitle = DestinationsStringNavType.safeGet(bundle, "keypadPageTitle") ?: throw RuntimeException("'keypadPageTitle' argument is mandatory, but was not present!"),
            keypadCtaText = DestinationsStringNavType.safeGet(bundle, "keypadCtaText") ?: throw RuntimeException("'keypadCtaText' argument is mandatory, but was not present!"),
            maxAllowedAmount = bigDecimalNavType.safeGet(bundle, "maxAllowedAmount") ?: throw RuntimeException("'maxAllowedAmount' argument is mandatory, but was not present!"),
            disclaimer = disclaimerNavType.safeGet(bundle, "disclaimer")
        )
    }
    /**
     * Applies the same rules as the Bundle version but reads through a SavedStateHandle, so a
     * missing required key fails the same way.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): EnterAmountScreenArgs {
        return EnterAmountScreenArgs(
            initialAmount = bigDecimalNavType.get(savedStateHandle, "initialAmount") ?: throw RuntimeException("'initialAmount' argument is mandatory, but was not present!"),
            minAllowedAmount = bigDecimalNavType.get(savedStateHandle, "minAllowedAmount") ?: throw RuntimeException("'minAllowedAmount' argument is mandatory, but was not present!"),
            minLoadLimitErrorMessage = DestinationsStringNavType.get(savedStateHandle, "minLoadLimitErrorMessage") ?: throw RuntimeException("'minLoadLimitErrorMessage' argument is mandatory, but was not present!"),
            keypadPageTitle = DestinationsStringNavType.get(savedStateHandle, "keypadPageTitle") ?: throw RuntimeException("'keypadPageTitle' argument is mandatory, but was not present!"),
            keypadCtaText = DestinationsStringNavType.get(savedStateHandle, "keypadCtaText") ?: throw RuntimeException("'keypadCtaText' argument is mandatory, but was not present!"),
            maxAllowedAmount = bigDecimalNavType.get(savedStateHandle, "maxAllowedAmount") ?: throw RuntimeException("'maxAllowedAmount' argument is mandatory, but was not present!"),
            disclaimer = disclaimerNavType.get(savedStateHandle, "disclaimer")
        )
    }
    
    @Composable
    override fun DestinationScope<EnterAmountScreenArgs>.Content() {
        // The result back navigator is typed to EnterAmountResult, so the screen can only send
        // that type back to the destination that opened it.
        TransferMoneyEnterAmountScreen(
            resultBackNavigator<EnterAmountResult>()
        )
    }
}
