/*
 * Defines the navigation destination for the move-money amount-entry screen. It builds a route
 * with six required path segments and one optional disclaimer query argument, turns typed values
 * into that route, and rebuilds them from a Bundle or SavedStateHandle. The two invoke overloads
 * produce a Direction, and the argsFrom overloads produce EnterAmountScreenArgs, throwing when a
 * required value is absent. The placeholder names in route, the navArgument names and the keys
 * read in argsFrom must all stay identical, and invoke must join values in the same order as the
 * placeholders.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import java.math.BigDecimal
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.navtype.bigDecimalNavType
import me.greenlight.movemoney.navtype.disclaimerNavType
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountScreenArgs
import me.greenlight.movemoney.v2.movemoney.MoveMoneyEnterAmountScreen
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

object MoveMoneyEnterAmountScreenDestination : TypedDestination<EnterAmountScreenArgs> {

    override val style: DestinationStyle = MoveMoneyScreenAnimation

    /**
     * Template with six path placeholders followed by the query, so a call to invoke yields
     * "move_money_enter_amount_screen/<initial>/<min>/<message>/<title>/<cta>/<max>?disclaimer=<value>".
     */
    override val route = "move_money_enter_amount_screen/" +
                "{initialAmount}/" +
                "{minAllowedAmount}/" +
                "{minLoadLimitErrorMessage}/" +
                "{keypadPageTitle}/" +
                "{keypadCtaText}/" +
                "{maxAllowedAmount}?" +
                "disclaimer={disclaimer}"

    override val baseRoute = "move_money_enter_amount_screen"

    /**
     * A getter, so each access builds a new list. The six path arguments set no default and are
     * not nullable; only the query argument gets a default.
     */
    override val arguments: List<NamedNavArgument> get() = listOf(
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
        // Optional query argument
        navArgument("disclaimer") {
            type = disclaimerNavType
            // Being nullable with a null default lets a route without a disclaimer value still
            // match, in line with invoke's null default for disclaimer.
            nullable = true
            defaultValue = null
        }
    )

    /**
     * Builds the concrete route by serializing each value with the nav type declared for it in
     * arguments, so the same type can parse it back in argsFrom.
     */
    operator fun invoke(
        initialAmount: BigDecimal,
        minAllowedAmount: BigDecimal,
        minLoadLimitErrorMessage: String,
        keypadPageTitle: String,
        keypadCtaText: String,
        maxAllowedAmount: BigDecimal,
        disclaimer: TransferMoneyDTO.Disclaimer? = null,
    ): Direction {
        // This local shadows the property with the same value.
        val baseRoute = baseRoute
        val initialAmountArg = bigDecimalNavType.serializeValue(initialAmount)
        val minAllowedAmountArg = bigDecimalNavType.serializeValue(minAllowedAmount)
        // The string serializer takes the argument name as well as the value, while
        // bigDecimalNavType takes only the value.
        val minLoadLimitErrorMessageArg =
            DestinationsStringNavType.serializeValue("minLoadLimitErrorMessage", minLoadLimitErrorMessage)
        val keypadPageTitleArg = DestinationsStringNavType.serializeValue("keypadPageTitle", keypadPageTitle)
        val keypadCtaTextArg = DestinationsStringNavType.serializeValue("keypadCtaText", keypadCtaText)
        val maxAllowedAmountArg = bigDecimalNavType.serializeValue(maxAllowedAmount)

        // Serialized even when null, because the disclaimer key is always appended to the query.
        // Whatever disclaimerNavType writes for null is what argsFrom later reads back.
        val disclaimerArg = disclaimerNavType.serializeValue(disclaimer)

        return Direction(
            "$baseRoute/" +
                    "$initialAmountArg/" +
                    "$minAllowedAmountArg/" +
                    "$minLoadLimitErrorMessageArg/" +
                    "$keypadPageTitleArg/" +
                    "$keypadCtaTextArg/" +
                    "$maxAllowedAmountArg?" +
                    "disclaimer=$disclaimerArg"
        )
    }

    /**
     * Passes the fields positionally. Both amount bounds are BigDecimal and three fields are
     * String, so swapping two of them would still compile but send values to the wrong segments.
     */
    override operator fun invoke(
        navArgs: EnterAmountScreenArgs,
    ): Direction {
        return invoke(
            navArgs.initialAmount,
            navArgs.minAllowedAmount,
            navArgs.minLoadLimitErrorMessage,
            navArgs.keypadPageTitle,
            navArgs.keypadCtaText,
            navArgs.maxAllowedAmount,
            navArgs.disclaimer,
        )
    }

    /**
     * Defers to TypedDestination's default implementation.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): EnterAmountScreenArgs {
        return super.argsFrom(navBackStackEntry)
    }

    /**
     * Reads each key with safeGet. Each of the six path values falls back to a thrown
     * RuntimeException that names the missing key, so a Bundle without "keypadCtaText" fails here.
     * Only disclaimer may come back null.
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
     * Mirrors the Bundle version key for key, reading through the SavedStateHandle instead. Any
     * key renamed in route must also be renamed here.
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
        // Typed to EnterAmountResult, so the screen can only send that type back to the previous
        // destination. The screen receives no arguments directly here; only this navigator is
        // passed.
        val resultRecipient = resultBackNavigator<EnterAmountResult>()
        MoveMoneyEnterAmountScreen(
            resultBackNavigator = resultRecipient,
        )
    }
}
