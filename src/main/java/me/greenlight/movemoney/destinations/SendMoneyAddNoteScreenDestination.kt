/*
 * Registers the send-money add-note screen as a destination that takes a note text and a character
 * limit and returns an AddNoteScreenResult to its caller. invoke encodes both values into the
 * route's query, argsFrom rebuilds NavArgs from a Bundle or SavedStateHandle, and Content
 * destructures them for SendMoneyAddNoteScreen. The defaults, an empty note and 140 characters,
 * are repeated in the argument declarations, invoke and NavArgs, so all three must change
 * together.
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
import me.greenlight.movemoney.v2.sendmoney.SendMoneyAddNoteScreen
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType

object SendMoneyAddNoteScreenDestination : TypedDestination<SendMoneyAddNoteScreenDestination.NavArgs> {
    override val style: DestinationStyle = MoveMoneyScreenAnimation

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows the order of the NavArgs properties, so reordering those
        // properties changes what each name receives.
        val (currentNote, maxCharacters) = navArgs
        val navigator = destinationsNavigator
        SendMoneyAddNoteScreen(
            navigator,
            resultBackNavigator<AddNoteScreenResult>(),
            currentNote,
            maxCharacters
        )
    }

    public override val baseRoute: String = "send_money_add_note_screen"

    /**
     * Both values are optional query parameters, so a route without them falls back to the
     * declared defaults.
     */
    public override val route: String = "$baseRoute?note={note}&maxCharacters={maxCharacters}"

    public override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("note") {
                defaultValue = ""
                type = DestinationsStringNavType
            },
            navArgument("maxCharacters") {
                defaultValue = 140
                type = DestinationsIntNavType
            }
        )

    /**
     * Each value is read by its key. If either read yields null, a RuntimeException is thrown
     * rather than a default being substituted.
     */
    public override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        note = DestinationsStringNavType.safeGet(bundle, "note")
            ?: throw RuntimeException("'note' argument is not mandatory and not nullable but was not present!"),
        maxCharacters = DestinationsIntNavType.safeGet(bundle, "maxCharacters")
            ?: throw RuntimeException("'maxCharacters' argument is not mandatory and not nullable but was not present!")
    )

    /**
     * This mirrors the Bundle version for a SavedStateHandle, so its keys and failure behaviour
     * must stay in step with the Bundle version.
     */
    public override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        note = DestinationsStringNavType.get(savedStateHandle, "note")
            ?: throw RuntimeException("'note' argument is not mandatory and not nullable but was not present!"),
        maxCharacters = DestinationsIntNavType.get(savedStateHandle, "maxCharacters")
            ?: throw RuntimeException("'maxCharacters' argument is not mandatory and not nullable but was not present!")
    )

    /**
     * For example, invoke(maxCharacters = 100) builds
     * "send_money_add_note_screen?note=…&maxCharacters=100". The note is passed through DestinationsStringNavType.f
     * before it goes into the query.
     */
    public operator fun invoke(note: String = "", maxCharacters: Int = 140): Direction = Direction("$baseRoute?note=${DestinationsStringNavType.serializeValue("note", note)}&maxCharacters=${DestinationsIntNavType.serializeValue(maxCharacters)}")

    /**
     * Turns stored NavArgs back into a Direction. For example, NavArgs() builds the same route as
     * invoke() with no arguments.
     */
    public override operator fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.note, navArgs.maxCharacters)

    public data class NavArgs(
        public val note: String = "",
        public val maxCharacters: Int = 140
    )
}
