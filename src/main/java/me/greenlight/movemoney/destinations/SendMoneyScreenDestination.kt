/*
 * Defines the navigation destination for the send money screen. It turns an optional childId into
 * a route, reads it back from a Bundle or SavedStateHandle, and renders SendMoneyScreen. The
 * "childId" key must be spelled the same in the route, the arguments, invoke and both argsFrom
 * methods, because they match it by name. Content wires four result recipients keyed to the step
 * destinations, so results sent back from those screens arrive here, and takes three more values
 * from the dependencies container.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument

import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult
import me.greenlight.movemoney.v2.sendmoney.SendMoneyScreen

// Destination of the send money screen, with an optional "childId" query argument.
object SendMoneyScreenDestination : TypedDestination<SendMoneyScreenDestination.NavArgs> {

    override fun invoke(navArgs: NavArgs): Direction {
        // Delegates to the childId overload so that a NavArgs object and a plain id produce the
        // same route string.
        return invoke(childId = navArgs.childId)
    }

    operator fun invoke(childId: String? = null): Direction {
        // The query form lets the route resolve even when there is no childId. The value goes
        // through DestinationsStringNavType so that it is serialized the same way safeGet and get
        // decode it.
        return Direction(baseRoute + "?childId=" + DestinationsStringNavType.serializeValue("childId", childId))
    }

    override val baseRoute: String = "send_money_screen"

    override val route: String = "$baseRoute?childId={childId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("childId") {
                type = DestinationsStringNavType
                // Nullable with a null default, matching NavArgs, so opening the screen without
                // childId yields NavArgs(childId = null).
                nullable = true
                defaultValue = null
            }
        )

    override val style: DestinationStyle = MoveMoneyScreenAnimation

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The three require() calls below pick values out of this container by the parameter type
        // each one must fill.
        val dependenciesContainer = buildDependencies()
        val (childId) = navArgs
        // Each resultRecipient is keyed by a step destination and a result type. For example,
        // SendMoneySelectAccountScreenDestination returns SelectAccountResult through
        // resultBackNavigator, so both sides must name the same type.
        SendMoneyScreen(
            navigator = destinationsNavigator,
            childId = childId,
            enterAmountResult = resultRecipient<SendMoneyEnterAmountScreenDestination, EnterAmountResult>(),
            accountSelectionResult = resultRecipient<SendMoneySelectAccountScreenDestination, SelectAccountResult>(),
            addNoteResult = resultRecipient<SendMoneyAddNoteScreenDestination, AddNoteScreenResult>(),
            addPictureResult = resultRecipient<SendMoneyAddPictureScreenDestination, AddPictureScreenResult>(),
            onFlowResult = dependenciesContainer.require(),
            threeDSResult = dependenciesContainer.require(),
            onThreeDSResultHandled = dependenciesContainer.require(),
        )
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A missing childId is acceptable here because NavArgs.childId is nullable, unlike the
        // mandatory args of the account selection step.
        return NavArgs(childId = DestinationsStringNavType.safeGet(bundle, "childId"))
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(childId = DestinationsStringNavType.get(savedStateHandle, "childId"))
    }

    data class NavArgs(
        val childId: String? = null,
    )
}
