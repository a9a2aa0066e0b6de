/*
 * Sets up the navigation destination for the request-money "add note" screen. invoke builds a
 * route carrying a note string and a character limit as query parameters, and the two argsFrom
 * methods read those values back from a Bundle or a SavedStateHandle. Content then shows
 * RequestMoneyAddNoteScreen with a navigator and a back-navigator that returns an
 * AddNoteScreenResult. The defaults "" and 140 appear in invoke, arguments and NavArgs, so a
 * change to one must be made in all three.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.v3.requestmoney.RequestMoneyAddNoteScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.resultBackNavigator

object RequestMoneyAddNoteScreenDestination : TypedDestination<RequestMoneyAddNoteScreenDestination.NavArgs> {
    override val style: DestinationStyle = MoveMoneyScreenAnimation

    /**
     * Both values go through their nav types' serializers so the text matches what the declared
     * argument types parse back. For example, invoke() with no arguments still writes note and
     * maxCharacters=140 into the route.
     */
    operator fun invoke(note: String = "", maxCharacters: Int = 140): Direction {
        return Direction(
            "$baseRoute?note=${DestinationsStringNavType.serializeValue("note", note)}" +
                "&maxCharacters=${DestinationsIntNavType.serializeValue(maxCharacters)}"
        )
    }

    override operator fun invoke(navArgs: NavArgs): Direction {
        return invoke(navArgs.note, navArgs.maxCharacters)
    }

    override val baseRoute = "request_money_add_note_screen"
    /**
     * The placeholder names here must match the names in arguments and the keys read in argsFrom.
     * If they differ, a lookup returns null and argsFrom throws.
     */
    override val route = "$baseRoute?note={note}&maxCharacters={maxCharacters}"
    /**
     * The arguments have default values, so a normal navigation always supplies both keys. The
     * exceptions are thrown only when a lookup still yields null.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            note = DestinationsStringNavType.safeGet(bundle, "note")
                ?: throw RuntimeException("'note' argument is not mandatory and not nullable but was not present!"),
            maxCharacters = DestinationsIntNavType.safeGet(bundle, "maxCharacters")
                ?: throw RuntimeException("'maxCharacters' argument is not mandatory and not nullable but was not present!"),
        )
    }

    /**
     * Same lookup as the Bundle version, reading from the saved state, with the same throw-on-null
     * rule.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
            note = DestinationsStringNavType.get(savedStateHandle, "note")
                ?: throw RuntimeException("'note' argument is not mandatory and not nullable but was not present!"),
            maxCharacters = DestinationsIntNavType.get(savedStateHandle, "maxCharacters")
                ?: throw RuntimeException("'maxCharacters' argument is not mandatory and not nullable but was not present!"),
        )
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows NavArgs' declaration order, so it yields note first and
        // maxCharacters second.
        val (note, maxCharacters) = navArgs
        val navigator: DestinationsNavigator = destinationsNavigator
        // The previous screen receives results of this type when this one navigates back.
        val resultRecipient = resultBackNavigator<AddNoteScreenResult>()
        RequestMoneyAddNoteScreen(
            navigator = navigator,
            resultBackNavigator = resultRecipient,
            note = note,
            maxCharacters = maxCharacters,
        )
    }

    override val arguments get() = listOf(
        navArgument(name = "note") {
            type = DestinationsStringNavType
            defaultValue = ""
        },
        navArgument(name = "maxCharacters") {
            type = DestinationsIntNavType
            defaultValue = 140
        }
    )

    data class NavArgs(
        val note: String = "",
        val maxCharacters: Int = 140,
    )
}
