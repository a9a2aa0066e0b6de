/*
 * Navigation destination for the add-money amount-entry screen, built on the Compose Destinations
 * library. It turns six mandatory values and an optional disclaimer into a route string, and later
 * rebuilds the same args object from a Bundle or a SavedStateHandle when the screen opens. The
 * route template, the builder, the arguments list and both argsFrom readers name the same seven
 * keys, so a renamed or added key has to change in all of them together. Content gives the screen
 * a typed back navigator so it can return an EnterAmountResult to whoever opened it.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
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
import me.greenlight.movemoney.v2.addmoney.AddMoneyEnterAmountScreen
import me.greenlight.movemoney.v3.transfer.TransferMoneyDTO

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

/**
 * Typed on EnterAmountScreenArgs, so the args-based invoke and both argsFrom overloads exchange
 * one args class with callers.
 */
object AddMoneyEnterAmountScreenDestination : TypedDestination<EnterAmountScreenArgs> {
    /**
     * Six path placeholders followed by one query placeholder; every placeholder name must equal a
     * navArgument key below, and the path order must match the order invoke joins values in.
     */
    override val route: String =
        "add_money_enter_amount_screen/{initialAmount}/{minAllowedAmount}/{minLoadLimitErrorMessage}/{keypadPageTitle}/{keypadCtaText}/{maxAllowedAmount}?disclaimer={disclaimer}"

    override val style: DestinationStyle = MoveMoneyScreenAnimation

    /**
     * Unpacks the args object field by field into the operator overload, so both ways of
     * navigating here produce the same route.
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
     * The disclaimer defaults to null, so callers with no disclaimer can omit it and still get a
     * full route.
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
        // Each value is written with the same nav type that argsFrom later reads it with, so the
        // written text and the parsed value agree.
        val initialAmountValue = bigDecimalNavType.serializeValue(initialAmount)
        val minAllowedAmountValue = bigDecimalNavType.serializeValue(minAllowedAmount)
        // Unlike the BigDecimal and disclaimer types, the string serializer is also given the
        // argument's name along with its value.
        val minLoadLimitErrorMessageValue =
            DestinationsStringNavType.serializeValue("minLoadLimitErrorMessage", minLoadLimitErrorMessage)
        val keypadPageTitleValue = DestinationsStringNavType.serializeValue("keypadPageTitle", keypadPageTitle)
        val keypadCtaTextValue = DestinationsStringNavType.serializeValue("keypadCtaText", keypadCtaText)
        val maxAllowedAmountValue = bigDecimalNavType.serializeValue(maxAllowedAmount)
        // serializeValue accepts a nullable disclaimer; whatever text it returns is placed after
        // "?disclaimer=" and is parsed back by the same type.
        val disclaimerValue = disclaimerNavType.serializeValue(disclaimer)
        // Path arguments in route order, the disclaimer as an optional query argument.
        return Direction(
            route =
                baseRoute + "/" + initialAmountValue + "/" + minAllowedAmountValue + "/" +
                    minLoadLimitErrorMessageValue + "/" + keypadPageTitleValue + "/" + keypadCtaTextValue + "/" +
                    maxAllowedAmountValue + "?disclaimer=" + disclaimerValue,
        )
    }

    /**
     * Used by invoke as the first route segment; it must equal the text before the first slash in
     * route.
     */
    override val baseRoute: String = "add_money_enter_amount_screen"

    /**
     * Reads the Bundle for a back stack entry, checking keys in route order, so the first missing
     * mandatory key is the one named in the thrown RuntimeException.
     */
    override fun argsFrom(bundle: Bundle?): EnterAmountScreenArgs {
        val initialAmount =
            bigDecimalNavType.safeGet(bundle, "initialAmount")
                ?: throw RuntimeException("'initialAmount' argument is mandatory, but was not present!")
        val minAllowedAmount =
            bigDecimalNavType.safeGet(bundle, "minAllowedAmount")
                ?: throw RuntimeException("'minAllowedAmount' argument is mandatory, but was not present!")
        val minLoadLimitErrorMessage =
            DestinationsStringNavType.safeGet(bundle, "minLoadLimitErrorMessage")
                ?: throw RuntimeException("'minLoadLimitErrorMessage' argument is mandatory, but was not present!")
        val keypadPageTitle =
            DestinationsStringNavType.safeGet(bundle, "keypadPageTitle")
                ?: throw RuntimeException("'keypadPageTitle' argument is mandatory, but was not present!")
        val keypadCtaText =
            DestinationsStringNavType.safeGet(bundle, "keypadCtaText")
                ?: throw RuntimeException("'keypadCtaText' argument is mandatory, but was not present!")
        val maxAllowedAmount =
            bigDecimalNavType.safeGet(bundle, "maxAllowedAmount")
                ?: throw RuntimeException("'maxAllowedAmount' argument is mandatory, but was not present!")
        // No throw here: a missing disclaimer simply becomes null, matching its nullable
        // declaration in arguments.
        val disclaimer = disclaimerNavType.safeGet(bundle, "disclaimer")
        return EnterAmountScreenArgs(
            initialAmount = initialAmount,
            minAllowedAmount = minAllowedAmount,
            minLoadLimitErrorMessage = minLoadLimitErrorMessage,
            keypadPageTitle = keypadPageTitle,
            keypadCtaText = keypadCtaText,
            maxAllowedAmount = maxAllowedAmount,
            disclaimer = disclaimer,
        )
    }

    /**
     * Mirrors the Bundle reader but reads a SavedStateHandle instead, so any new field has to be
     * added to both readers in the same way.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): EnterAmountScreenArgs {
        val initialAmount =
            bigDecimalNavType.get(savedStateHandle, "initialAmount")
                ?: throw RuntimeException("'initialAmount' argument is mandatory, but was not present!")
        val minAllowedAmount =
            bigDecimalNavType.get(savedStateHandle, "minAllowedAmount")
                ?: throw RuntimeException("'minAllowedAmount' argument is mandatory, but was not present!")
        val minLoadLimitErrorMessage =
            DestinationsStringNavType.get(savedStateHandle, "minLoadLimitErrorMessage")
                ?: throw RuntimeException("'minLoadLimitErrorMessage' argument is mandatory, but was not present!")
        val keypadPageTitle =
            DestinationsStringNavType.get(savedStateHandle, "keypadPageTitle")
                ?: throw RuntimeException("'keypadPageTitle' argument is mandatory, but was not present!")
        val keypadCtaText =
            DestinationsStringNavType.get(savedStateHandle, "keypadCtaText")
                ?: throw RuntimeException("'keypadCtaText' argument is mandatory, but was not present!")
        val maxAllowedAmount =
            bigDecimalNavType.get(savedStateHandle, "maxAllowedAmount")
                ?: throw RuntimeException("'maxAllowedAmount' argument is mandatory, but was not present!")
        val disclaimer = disclaimerNavType.get(savedStateHandle, "disclaimer")
        return EnterAmountScreenArgs(
            initialAmount = initialAmount,
            minAllowedAmount = minAllowedAmount,
            minLoadLimitErrorMessage = minLoadLimitErrorMessage,
            keypadPageTitle = keypadPageTitle,
            keypadCtaText = keypadCtaText,
            maxAllowedAmount = maxAllowedAmount,
            disclaimer = disclaimer,
        )
    }

    @Composable
    override fun DestinationScope<EnterAmountScreenArgs>.Content() {
        // Typed with EnterAmountResult, so the only value the screen can send back to the previous
        // destination is that result type.
        val resultRecipient =
            resultBackNavigator<EnterAmountResult>()
        AddMoneyEnterAmountScreen(resultRecipient)
    }

    /**
     * The getter builds a new list on each access, and every entry's type must be the same nav
     * type used in invoke and argsFrom for that key.
     */
    override val arguments: List<NamedNavArgument>
        get() =
            listOf(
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
                    // Together with the null default, this makes disclaimer an optional argument,
                    // so a route that leaves it out still matches this destination.
                    nullable = true
                    defaultValue = null
                },
            )
}
