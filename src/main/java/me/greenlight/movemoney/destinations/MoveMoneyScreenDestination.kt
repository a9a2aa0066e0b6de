/*
 * Defines the navigation destination for the move-money screen. It builds routes that carry three
 * optional string query arguments, declares those arguments to the navigation graph, and reads
 * them back from a Bundle or SavedStateHandle into NavArgs. Callers get a Direction from invoke.
 * The names in the route template, in arguments and in both argsFrom methods must match. Content
 * renders MoveMoneyScreen, wiring in result recipients for four other destinations and three
 * values taken from the dependency container.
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

import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.enteramount.EnterAmountResult
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult
import me.greenlight.movemoney.v2.ThreeDSResult
import me.greenlight.movemoney.v2.movemoney.MoveMoneyScreen
import me.greenlight.movemoney.v2.selectaccount.SelectAccountResult

import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType

object MoveMoneyScreenDestination : TypedDestination<MoveMoneyScreenDestination.NavArgs> {

    /**
     * Unpacks NavArgs into the named-parameter overload, so both entry points build the route in
     * the same way.
     */
    override fun invoke(navArgs: NavArgs): Direction {
        return invoke(
            childId = navArgs.childId,
            sourceRuleId = navArgs.sourceRuleId,
            operationDirection = navArgs.operationDirection
        )
    }

    /**
     * Each value goes through DestinationsStringNavType.serializeValue, which also handles null.
     * For example, invoke(childId = "c1") yields "move_money_screen?childId=" plus the serialized
     * "c1", followed by the serialized nulls for sourceRuleId and operationDirection.
     */
    operator fun invoke(
        childId: String? = null,
        sourceRuleId: String? = null,
        operationDirection: String? = null
    ): Direction {
        return Direction(
            route = "$baseRoute?childId=${
                DestinationsStringNavType.serializeValue("childId", childId)
            }&sourceRuleId=${
                DestinationsStringNavType.serializeValue("sourceRuleId", sourceRuleId)
            }&operationDirection=${
                DestinationsStringNavType.serializeValue("operationDirection", operationDirection)
            }"
        )
    }

    /**
     * Shared prefix of route and of every Direction built here, so changing it changes both.
     */
    override val baseRoute = "move_money_screen"

    /**
     * The brace placeholders must use the same names as the entries in arguments, because the
     * navigation library fills them from the matching query parameters.
     */
    override val route =
        "$baseRoute?childId={childId}&sourceRuleId={sourceRuleId}&operationDirection={operationDirection}"

    override val style: DestinationStyle = MoveMoneyScreenAnimation

    /**
     * This is a getter, so the list is rebuilt on each access. Every argument is nullable with a
     * null default, so a route that omits any of them still matches.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("childId") {
                type = DestinationsStringNavType
                nullable = true
                defaultValue = null
            },
            navArgument("sourceRuleId") {
                type = DestinationsStringNavType
                nullable = true
                defaultValue = null
            },
            navArgument("operationDirection") {
                type = DestinationsStringNavType
                nullable = true
                defaultValue = null
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val dependenciesContainerBuilder = buildDependencies()
        // Destructuring is positional, so these names bind in NavArgs' constructor order, not by
        // name.
        val (childId, sourceRuleId, operationDirection) = navArgs

        // Each resultRecipient is keyed by the destination type that sends the result back. The
        // type pairs must match what those destinations return, as
        // MoveMoneySelectAccountScreenDestination does with SelectAccountResult.
        MoveMoneyScreen(
            destinationsNavigator,
            childId,
            sourceRuleId,
            operationDirection,
            enterAmountResult = resultRecipient<MoveMoneyEnterAmountScreenDestination, EnterAmountResult>(),
            accountSelectionResult = resultRecipient<MoveMoneySelectAccountScreenDestination, SelectAccountResult>(),
            addNoteResult = resultRecipient<MoveMoneyAddNoteScreenDestination, AddNoteScreenResult>(),
            addPictureResult = resultRecipient<MoveMoneyAddPictureScreenDestination, AddPictureScreenResult>(),
            // The remaining parameters are supplied as dependencies by the nav host
            onFlowResult = dependenciesContainerBuilder.require(),
            threeDSResult = dependenciesContainerBuilder.require<ThreeDSResult>(),
            onThreeDSResultHandled = dependenciesContainerBuilder.require()
        )
    }

    /**
     * Reads the same three keys the route declares, and each one may come back null.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            childId = DestinationsStringNavType.safeGet(bundle, "childId"),
            sourceRuleId = DestinationsStringNavType.safeGet(bundle, "sourceRuleId"),
            operationDirection = DestinationsStringNavType.safeGet(bundle, "operationDirection")
        )
    }

    /**
     * Counterpart to the Bundle overload for callers that hold a SavedStateHandle, using the same
     * keys.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            childId = DestinationsStringNavType.get(
                savedStateHandle = savedStateHandle,
                key = "childId"
            ),
            sourceRuleId = DestinationsStringNavType.get(
                savedStateHandle = savedStateHandle,
                key = "sourceRuleId"
            ),
            operationDirection = DestinationsStringNavType.get(
                savedStateHandle = savedStateHandle,
                key = "operationDirection"
            )
        )
    }

    /**
     * Field order must stay in step with the destructuring in Content. The null defaults keep
     * every field optional.
     */
    data class NavArgs(
        val childId: String? = null,
        val sourceRuleId: String? = null,
        val operationDirection: String? =null
    )
}
