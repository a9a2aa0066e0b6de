/*
 * Declares the navigation destination for the transfer add-note screen. `invoke` encodes an
 * optional note and character limit into a route `Direction`. The `arguments` list gives both
 * parameters types and defaults, and the two `argsFrom` overloads read them back into `NavArgs`
 * from a `Bundle` or a `SavedStateHandle`. `Content` then hands those values to
 * `TransferMoneyAddNoteScreen`, together with a back navigator that returns an
 * `AddNoteScreenResult` to the caller.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.v3.transfer.TransferMoneyAddNoteScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.resultBackNavigator

object TransferMoneyAddNoteScreenDestination : TypedDestination<TransferMoneyAddNoteScreenDestination.NavArgs> {
    /**
     * The `{note}` and `{maxCharacters}` placeholders must use the same keys as the `arguments`
     * entries and the `argsFrom` lookups, or parsed values will not be found.
     */
    override val route = "transfer_money_add_note_screen?note={note}&maxCharacters={maxCharacters}"
    override val baseRoute = "transfer_money_add_note_screen"

    override operator fun invoke(navArgs: NavArgs) = invoke(note = navArgs.note, maxCharacters = navArgs.maxCharacters)
    /**
     * For example, `invoke(maxCharacters = 50)` gives
     * `transfer_money_add_note_screen?note=…&maxCharacters=50`, with the note text encoded by
     * `DestinationsStringNavType`.
     */
    operator fun invoke(note: String = "", maxCharacters: Int = 140) = Direction(
        "$baseRoute?note=${DestinationsStringNavType.serializeValue("note",note)}&maxCharacters=${DestinationsIntNavType.serializeValue(maxCharacters)}"
    )

    /**
     * Both arguments have declared defaults, so these throws are reached only when a bundle lacks
     * the key.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        note = DestinationsStringNavType.safeGet(bundle, "note") ?: throw RuntimeException("'note' argument is not mandatory and not nullable but was not present!"),
        maxCharacters = DestinationsIntNavType.safeGet(bundle, "maxCharacters") ?: throw RuntimeException("'maxCharacters' argument is not mandatory and not nullable but was not present!")
    )

    /**
     * Reads the same two keys as the `Bundle` overload, so a `ViewModel` holding this handle sees
     * the same arguments as the screen.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        note = DestinationsStringNavType.get(savedStateHandle, "note") ?: throw RuntimeException("'note' argument is not mandatory and not nullable but was not present!"),
        maxCharacters = DestinationsIntNavType.get(savedStateHandle, "maxCharacters") ?: throw RuntimeException("'maxCharacters' argument is not mandatory and not nullable but was not present!")
    )

    override val arguments get() = listOf(
        navArgument("note") {
            type = DestinationsStringNavType
            // Must stay equal to the `NavArgs` and `invoke` defaults, or a route parsed without
            // this parameter would differ from a directly built `NavArgs`.
            defaultValue = ""
        },
        navArgument("maxCharacters") {
            type = DestinationsIntNavType
            // A route that omits `maxCharacters` gets 140, the same default that `invoke` and
            // `NavArgs` use.
            defaultValue = 140
        }
    )

    data class NavArgs(
        val note: String = "",
        val maxCharacters: Int = 140
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val note = navArgs.note
        val maxCharacters = navArgs.maxCharacters
        val dependenciesContainerBuilder = destination
        val navigator = destinationsNavigator
        // The result type must match the type the calling screen listens for, or the returned note
        // is not delivered.
        val resultNavigator = resultBackNavigator<AddNoteScreenResult>()
        // Parameters are positional, so the order navigator, result navigator, note, limit must
        // match the screen's signature.
        TransferMoneyAddNoteScreen(navigator, resultNavigator, note, maxCharacters)
    }
}
