/*
 * Defines the navigation destination for the request-money amount-entry screen: it turns typed
 * screen arguments into a route string, turns that route's values back into EnterAmountScreenArgs,
 * and renders the screen. The route template, the arguments list, the route builder and both
 * argsFrom readers use the same seven argument names, so a rename or reorder must be made in all
 * of them together. Six values travel as required path segments and the disclaimer as an optional
 * query parameter. Content gives the screen a back navigator typed to EnterAmountResult so that it
 * can return a result to its caller.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyle

import java.math.BigDecimal

import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.navtype.bigDecimalNavType
import me.greenlight.movemoney.navtype.disclaimerNavType
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountScreenArgs
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyEnterAmountScreen
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO
import com.ramcosta.composedestinations.scope.resultBackNavigator

/**
 * Being an object, the destination is a single shared instance, and its typed argument class is
 * EnterAmountScreenArgs.
 */
public object RequestMoneyEnterAmountScreenDestination :
    TypedDestination<EnterAmountScreenArgs> {

    /**
     * Both the route template and each concrete route start with this prefix, so changing it
     * changes both.
     */
    override val baseRoute: String = "request_money_enter_amount_screen"

    /**
     * Path placeholders are positional, so the invoke builder must emit values in exactly this
     * order; the disclaimer sits in the query string so the route can match without it.
     */
    override val route: String =
        "$baseRoute/{initialAmount}/{minAllowedAmount}/{minLoadLimitErrorMessage}/{keypadPageTitle}/{keypadCtaText}/{maxAllowedAmount}?disclaimer={disclaimer}"

    /**
     * A getter, so a new list is built on every read; each placeholder in the route template has
     * an entry here naming its nav type.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("initialAmount") {
                type = bigDecimalNavType
            },
            navArgument("minAllowedAmount") {
                type = bigDecimalNavType
            },
            navArgument("minLoadLimitErrorMessage") {
                type = DestinationsStringNavType
            },
            navArgument("keypadPageTitle") {
                type = DestinationsStringNavType
            },
            navArgument("keypadCtaText") {
                type = DestinationsStringNavType
            },
            navArgument("maxAllowedAmount") {
                type = bigDecimalNavType
            },
            navArgument("disclaimer") {
                type = disclaimerNavType
                // Only the disclaimer may be absent: nullable with a null default, matching the
                // default parameter value in invoke and the lack of a throw for it in argsFrom.
                nullable = true
                defaultValue = null
            },
        )

    /**
     * The screen's enter and exit transitions come from this shared move-money style.
     */
    override val style: DestinationStyle = MoveMoneyScreenAnimation

    /**
     * Spreads the args object into the explicit builder below, so both entry points produce
     * identical routes.
     */
    override operator fun invoke(navArgs: EnterAmountScreenArgs): Direction = invoke(
        initialAmount = navArgs.initialAmount,
        minAllowedAmount = navArgs.minAllowedAmount,
        minLoadLimitErrorMessage = navArgs.minLoadLimitErrorMessage,
        keypadPageTitle = navArgs.keypadPageTitle,
        keypadCtaText = navArgs.keypadCtaText,
        maxAllowedAmount = navArgs.maxAllowedAmount,
        disclaimer = navArgs.disclaimer
    )

    /**
     * The disclaimer defaults to null, so callers may leave it out.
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
        // The query parameter is always appended, so the route keeps the same shape whether or not
        // a disclaimer is given.
        return Direction(
            "$baseRoute" +
                "/${bigDecimalNavType.serializeValue(initialAmount)}" +
                "/${bigDecimalNavType.serializeValue(minAllowedAmount)}" +
                "/${DestinationsStringNavType.serializeValue("minLoadLimitErrorMessage", minLoadLimitErrorMessage)}" +
                "/${DestinationsStringNavType.serializeValue("keypadPageTitle", keypadPageTitle)}" +
                "/${DestinationsStringNavType.serializeValue("keypadCtaText", keypadCtaText)}" +
                "/${bigDecimalNavType.serializeValue(maxAllowedAmount)}" +
                "?disclaimer=${disclaimerNavType.serializeValue(disclaimer)}",
        )
    }

    /**
     * Rebuilds the args from a Bundle; any of the six path values read as null throws a
     * RuntimeException naming it, while a missing disclaimer simply stays null.
     */
    override fun argsFrom(bundle: Bundle?): EnterAmountScreenArgs {
        return EnterAmountScreenArgs(
            initialAmount = bigDecimalNavType.safeGet(bundle, "initialAmount")
                ?: throw RuntimeException("'initialAmount' argument is mandatory, but was not present!"),
            minAllowedAmount = bigDecimalNavType.safeGet(bundle, "minAllowedAmount")
                ?: throw RuntimeException("'minAllowedAmount' argument is mandatory, but was not present!"),
            minLoadLimitErrorMessage = DestinationsStringNavType.safeGet(bundle, "minLoadLimitErrorMessage")
                ?: throw RuntimeException("'minLoadLimitErrorMessage' argument is mandatory, but was not present!"),
            keypadPageTitle = DestinationsStringNavType.safeGet(bundle, "keypadPageTitle")
                ?: throw RuntimeException("'keypadPageTitle' argument is mandatory, but was not present!"),
            keypadCtaText = DestinationsStringNavType.safeGet(bundle, "keypadCtaText")
                ?: throw RuntimeException("'keypadCtaText' argument is mandatory, but was not present!"),
            maxAllowedAmount = bigDecimalNavType.safeGet(bundle, "maxAllowedAmount")
                ?: throw RuntimeException("'maxAllowedAmount' argument is mandatory, but was not present!"),
            disclaimer = disclaimerNavType.safeGet(bundle, "disclaimer"),
        )
    }

    /**
     * Same checks as the Bundle reader, reading from a SavedStateHandle instead; the two must be
     * kept identical.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): EnterAmountScreenArgs {
        return EnterAmountScreenArgs(
            initialAmount = bigDecimalNavType.get(savedStateHandle, "initialAmount")
                ?: throw RuntimeException("'initialAmount' argument is mandatory, but was not present!"),
            minAllowedAmount = bigDecimalNavType.get(savedStateHandle, "minAllowedAmount")
                ?: throw RuntimeException("'minAllowedAmount' argument is mandatory, but was not present!"),
            minLoadLimitErrorMessage = DestinationsStringNavType.get(savedStateHandle, "minLoadLimitErrorMessage")
                ?: throw RuntimeException("'minLoadLimitErrorMessage' argument is mandatory, but was not present!"),
            keypadPageTitle = DestinationsStringNavType.get(savedStateHandle, "keypadPageTitle")
                ?: throw RuntimeException("'keypadPageTitle' argument is mandatory, but was not present!"),
            keypadCtaText = DestinationsStringNavType.get(savedStateHandle, "keypadCtaText")
                ?: throw RuntimeException("'keypadCtaText' argument is mandatory, but was not present!"),
            maxAllowedAmount = bigDecimalNavType.get(savedStateHandle, "maxAllowedAmount")
                ?: throw RuntimeException("'maxAllowedAmount' argument is mandatory, but was not present!"),
            disclaimer = disclaimerNavType.get(savedStateHandle, "disclaimer"),
        )
    }

    @Composable
    override fun DestinationScope<EnterAmountScreenArgs>.Content() {
        val resultRecipient =
            resultBackNavigator<EnterAmountResult>()
        // The screen gets the back navigator, which it can use to send an EnterAmountResult back
        // to the destination that opened it.
        RequestMoneyEnterAmountScreen(resultBackNavigator = resultRecipient)
    }
}
