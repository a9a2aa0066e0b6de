/*
 * Builds navigation routes to the send-money enter-amount screen and rebuilds that screen's
 * arguments on arrival. The invoke overloads turn an EnterAmountScreenArgs into a concrete route
 * whose segments fill the placeholders in route. The arguments list tells navigation how to parse
 * each placeholder back into a typed value. The two argsFrom functions read those values from a
 * Bundle or a SavedStateHandle, throwing for any missing mandatory one, and Content shows the
 * screen with a navigator that can hand an EnterAmountResult back to the caller.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

import java.math.BigDecimal

import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.navtype.bigDecimalNavType
import me.greenlight.movemoney.navtype.disclaimerNavType
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountScreenArgs
import me.greenlight.movemoney.v2.sendmoney.SendMoneyEnterAmountScreen
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.resultBackNavigator

@Suppress("unchecked_cast", "UNCHECKED_CAST", "DEPRECATION")
object SendMoneyEnterAmountScreenDestination : TypedDestination<EnterAmountScreenArgs> {
    /**
     * Shared prefix for both the route pattern and every concrete route built in invoke, so the
     * two always match on the same base.
     */
    override val baseRoute: String = "send_money_enter_amount_screen"
    /**
     * Six mandatory path placeholders are followed by one optional query parameter, and the
     * concrete route built in invoke must keep this exact order. For example, swapping
     * keypadPageTitle and keypadCtaText in only one place would silently show each text in the
     * other's slot.
     */
    override val route = "$baseRoute/{initialAmount}/{minAllowedAmount}/{minLoadLimitErrorMessage}/{keypadPageTitle}/{keypadCtaText}/{maxAllowedAmount}?disclaimer={disclaimer}"
    override val style: DestinationStyle = MoveMoneyScreenAnimation

    /**
     * Passes the fields positionally. Three of them are BigDecimal and three are String, so the
     * compiler would not catch two same-typed arguments placed in the wrong order.
     */
    override fun invoke(navArgs: EnterAmountScreenArgs): Direction =
        invoke(
            navArgs.initialAmount,
            navArgs.minAllowedAmount,
            navArgs.minLoadLimitErrorMessage,
            navArgs.keypadPageTitle,
            navArgs.keypadCtaText,
            navArgs.maxAllowedAmount,
            navArgs.disclaimer,
        )

    /**
     * The disclaimer defaults to null, which lets callers omit it. Every other value is required.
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
        // Only the first two amounts go into locals. All the other values are serialized inline
        // while the route string is assembled below.
        val argsFromNavStartBackStack = bigDecimalNavType.serializeValue(initialAmount)
        val argsFromNavEndBackStack = bigDecimalNavType.serializeValue(minAllowedAmount)
        // Each value is joined with "/" in the same order as the route placeholders. The
        // disclaimer alone goes after "?" as the disclaimer query parameter.
        return Direction(
            route =
                "${baseRoute}/" +
                    "${argsFromNavStartBackStack}/" +
                    "${argsFromNavEndBackStack}/" +
                    "${DestinationsStringNavType.serializeValue("minLoadLimitErrorMessage", minLoadLimitErrorMessage)}/" +
                    "${DestinationsStringNavType.serializeValue("keypadPageTitle", keypadPageTitle)}/" +
                    "${DestinationsStringNavType.serializeValue("keypadCtaText", keypadCtaText)}/" +
                    "${bigDecimalNavType.serializeValue(maxAllowedAmount)}?" +
                    "disclaimer=${disclaimerNavType.serializeValue(disclaimer)}",
        )
    }

    /**
     * The Bundle may be null. Each mandatory key that yields null raises a RuntimeException naming
     * that key, while a missing disclaimer just becomes null.
     */
    override fun argsFrom(bundle: Bundle?): EnterAmountScreenArgs =
        EnterAmountScreenArgs(
            initialAmount = bigDecimalNavType.safeGet(bundle, "initialAmount") ?: throw RuntimeException("'initialAmount' argument is mandatory, but was not present!"),
            minAllowedAmount = bigDecimalNavType.safeGet(bundle, "minAllowedAmount") ?: throw RuntimeException("'minAllowedAmount' argument is mandatory, but was not present!"),
            minLoadLimitErrorMessage = DestinationsStringNavType.safeGet(bundle, "minLoadLimitErrorMessage") ?: throw RuntimeException("'minLoadLimitErrorMessage' argument is mandatory, but was not present!"),
            keypadPageTitle = DestinationsStringNavType.safeGet(bundle, "keypadPageTitle") ?: throw RuntimeException("'keypadPageTitle' argument is mandatory, but was not present!"),
            keypadCtaText = DestinationsStringNavType.safeGet(bundle, "keypadCtaText") ?: throw RuntimeException("'keypadCtaText' argument is mandatory, but was not present!"),
            maxAllowedAmount = bigDecimalNavType.safeGet(bundle, "maxAllowedAmount") ?: throw RuntimeException("'maxAllowedAmount' argument is mandatory, but was not present!"),
            disclaimer = disclaimerNavType.safeGet(bundle, "disclaimer")
        )

    /**
     * Applies the same mandatory and optional rules as the Bundle version, reading instead from a
     * SavedStateHandle. The keys must match the placeholder names in route.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): EnterAmountScreenArgs =
        EnterAmountScreenArgs(
            initialAmount = bigDecimalNavType.get(savedStateHandle, "initialAmount") ?: throw RuntimeException("'initialAmount' argument is mandatory, but was not present!"),
            minAllowedAmount = bigDecimalNavType.get(savedStateHandle, "minAllowedAmount") ?: throw RuntimeException("'minAllowedAmount' argument is mandatory, but was not present!"),
            minLoadLimitErrorMessage = DestinationsStringNavType.get(savedStateHandle, "minLoadLimitErrorMessage") ?: throw RuntimeException("'minLoadLimitErrorMessage' argument is mandatory, but was not present!"),
            keypadPageTitle = DestinationsStringNavType.get(savedStateHandle, "keypadPageTitle") ?: throw RuntimeException("'keypadPageTitle' argument is mandatory, but was not present!"),
            keypadCtaText = DestinationsStringNavType.get(savedStateHandle, "keypadCtaText") ?: throw RuntimeException("'keypadCtaText' argument is mandatory, but was not present!"),
            maxAllowedAmount = bigDecimalNavType.get(savedStateHandle, "maxAllowedAmount") ?: throw RuntimeException("'maxAllowedAmount' argument is mandatory, but was not present!"),
            disclaimer = disclaimerNavType.get(savedStateHandle, "disclaimer")
        )

    @Composable
    override fun DestinationScope<EnterAmountScreenArgs>.Content() {
        // The navigator is typed to EnterAmountResult. The destination that opened this screen
        // must therefore listen for that same result type to receive the entered amount.
        val navigator =
            resultBackNavigator<EnterAmountResult>()
        SendMoneyEnterAmountScreen(navigator)
    }

    /**
     * A new list is built on every access. Each name must match a placeholder in route and a key
     * read in argsFrom, or parsing would not find the value.
     */
    override val arguments: List<NamedNavArgument>
        get() =
            listOf(
                navArgument("initialAmount") { type = bigDecimalNavType },
                navArgument("minAllowedAmount") { type = bigDecimalNavType },
                navArgument("minLoadLimitErrorMessage") { type = DestinationsStringNavType },
                navArgument("keypadPageTitle") { type = DestinationsStringNavType },
                navArgument("keypadCtaText") { type = DestinationsStringNavType },
                navArgument("maxAllowedAmount") { type = bigDecimalNavType },
                navArgument("disclaimer") {
                    // Uses the disclaimer-specific nav type, so this value is serialized and
                    // parsed the same way as in invoke.
                    type = disclaimerNavType
                    // Marking the argument nullable with a null default lets the route match even
                    // when the disclaimer query parameter is absent. In that case argsFrom
                    // receives null.
                    nullable = true
                    defaultValue = null
                },
            )
}
