/*
 * Declares the navigation destination for the request-review note screen, which carries a note
 * text and a character limit. The two invoke overloads build a Direction whose route fills the
 * same placeholders that route declares. arguments gives the navigation library the types and
 * defaults for those placeholders, and the two argsFrom overloads read them back into NavArgs. The
 * names "note" and "maxCharacters" must match across invoke, route, arguments and argsFrom.
 * Content hands the parsed arguments, a navigator and a result back navigator to
 * RequestReviewAddNoteScreen.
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
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.v3.requestreview.RequestReviewAddNoteScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.resultBackNavigator

object RequestReviewAddNoteScreenDestination : TypedDestination<RequestReviewAddNoteScreenDestination.NavArgs> {
    /**
     * Delegates to the operator invoke, so a NavArgs value and its two fields produce the same
     * route.
     */
    override fun invoke(navArgs: NavArgs) = invoke(navArgs.note, navArgs.maxCharacters)
    /**
     * Example: invoke("Hi", 50) yields baseRoute + "?note=" + the serialized "Hi" +
     * "&maxCharacters=50"; the note goes through DestinationsStringNavType, which is also given
     * the argument name.
     */
    operator fun invoke(
        note: String = "",
        maxCharacters: Int = 140
    ): Direction = Direction(
        baseRoute + "?note=" + DestinationsStringNavType.serializeValue("note", note) +
            "&maxCharacters=" + DestinationsIntNavType.serializeValue(maxCharacters)
    )

    override val baseRoute: String = "request_review_add_note_screen"

    /**
     * Both placeholders are query parameters rather than path segments, so a route without them
     * can still match and the declared defaults fill in.
     */
    override val route: String = buildString {
        append(RequestReviewAddNoteScreenDestination.baseRoute)
        append("?note={note}")
        append("&maxCharacters={maxCharacters}")
    }

    override val style: DestinationStyle = MoveMoneyScreenAnimation

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("note") {
                // The empty-string default must match the defaults in invoke and NavArgs.
                defaultValue = ""
                type = DestinationsStringNavType
            },
            navArgument("maxCharacters") {
                // 140 is repeated in invoke and NavArgs, so all three must change together.
                defaultValue = 140
                type = DestinationsIntNavType
            }
        )

    /**
     * Each field throws a RuntimeException when its nav type returns null, for example when bundle
     * is null or lacks the key.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
            note = (DestinationsStringNavType.safeGet(bundle, "note")
                ?: throw RuntimeException("'note' argument is not mandatory and not nullable but was not present!")),
            maxCharacters = (DestinationsIntNavType.safeGet(bundle, "maxCharacters")
                ?: throw RuntimeException("'maxCharacters' argument is not mandatory and not nullable but was not present!"))
        )
    }

    /**
     * Applies the same mapping and null handling as the Bundle overload, but reads from a
     * SavedStateHandle.
     */
    override fun argsFrom(
        savedStateHandle: SavedStateHandle
    ): NavArgs = NavArgs(
        note = (DestinationsStringNavType.get(savedStateHandle, "note")
            ?: throw RuntimeException("'note' argument is not mandatory and not nullable but was not present!")),
        maxCharacters = (DestinationsIntNavType.get(savedStateHandle, "maxCharacters")
            ?: throw RuntimeException("'maxCharacters' argument is not mandatory and not nullable but was not present!"))
    )

    data class NavArgs(
        val note: String = "",
        val maxCharacters: Int = 140
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The arguments and navigator are read once from the DestinationScope before the screen is
        // composed.
        val args = navArgs
        val navigator = destinationsNavigator
        // Receives the result sent back when the add-note screen is closed
        val resultRecipient = resultBackNavigator<AddNoteScreenResult>()

        RequestReviewAddNoteScreen(
            navigator,
            resultRecipient,
            args.note,
            args.maxCharacters
        )
    }
}
