/*
 * Defines the navigation destination for the note-entry screen, with two optional query arguments:
 * a note and a character limit of 140 unless given. The invoke functions turn values or a NavArgs
 * into a route string. The argsFrom functions read the same keys back from a Bundle or a
 * SavedStateHandle. Content unpacks the arguments and passes them to MoveMoneyAddNoteScreen, along
 * with a navigator and a result channel for AddNoteScreenResult. The placeholder names in route
 * must stay identical to the argument names and the keys read in argsFrom.
 */
package me.greenlight.movemoney.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import me.greenlight.movemoney.animation.MoveMoneyScreenAnimation
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.v2.movemoney.MoveMoneyAddNoteScreen
import com.ramcosta.composedestinations.scope.resultBackNavigator

public object MoveMoneyAddNoteScreenDestination : TypedDestination<MoveMoneyAddNoteScreenDestination.NavArgs> {
  /**
   * Both arguments sit in the query part, so a route that leaves either out still matches and its
   * declared default applies.
   */
  override val route: String = "move_money_add_note_screen?note={note}&maxCharacters={maxCharacters}"

  /**
   * The getter builds a fresh list on each access.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("note") {
          type = DestinationsStringNavType
          defaultValue = ""
        },
        navArgument("maxCharacters") {
          type = DestinationsIntNavType
          defaultValue = 140
        }
      )

  /**
   * Because both arguments declare defaults, the throw branches run only if a bundle lacks a key
   * entirely.
   */
  override fun argsFrom(bundle: Bundle?): NavArgs {
        return NavArgs(
              note = DestinationsStringNavType.safeGet(bundle, "note")
                  ?: throw RuntimeException("'note' argument is not mandatory and not nullable but was not present!"),
              maxCharacters = DestinationsIntNavType.safeGet(bundle, "maxCharacters")
                  ?: throw RuntimeException("'maxCharacters' argument is not mandatory and not nullable but was not present!")
        )
  }

  override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        return NavArgs(
              note = DestinationsStringNavType.get(savedStateHandle, "note")
                  ?: throw RuntimeException("'note' argument is not mandatory and not nullable but was not present!"),
              maxCharacters = DestinationsIntNavType.get(savedStateHandle, "maxCharacters")
                  ?: throw RuntimeException("'maxCharacters' argument is not mandatory and not nullable but was not present!")
        )
  }

  override val baseRoute: String = "move_money_add_note_screen"

  /**
   * Routing NavArgs through the parameter overload means both entry points produce exactly the
   * same route string.
   */
  override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
    invoke(note, maxCharacters)
  }

  /**
   * For example, maxCharacters 200 yields a route ending in "&maxCharacters=200"; the note is
   * passed through serializeValue along with its argument name before it goes into the URL.
   */
  @Suppress("RESTRICTED")
  public operator fun invoke(
    note: String = "",
    maxCharacters: Int = 140
  ): Direction = Direction(
    "move_money_add_note_screen" +
        "?note=${DestinationsStringNavType.serializeValue("note", note)}" +
        "&maxCharacters=${DestinationsIntNavType.serializeValue(maxCharacters)}"
  )


  @Composable
  override fun DestinationScope<NavArgs>.Content() {
    with(this) {
      // Destructuring follows the property order of NavArgs, so reordering its properties would
      // break this line.
      val (note, maxCharacters) = navArgs
      val navigator = destinationsNavigator
      // Typed to AddNoteScreenResult, so the screen can hand that result type back to the
      // destination that opened it.
      val resultRecipient = resultBackNavigator<AddNoteScreenResult>()
      MoveMoneyAddNoteScreen(navigator, resultRecipient, note, maxCharacters)
    }
  }

  @Suppress("RESTRICTED")
  override val style: DestinationStyle = MoveMoneyScreenAnimation

  /**
   * These defaults repeat those in arguments and in invoke, so all three must change together.
   */
  public data class NavArgs(
    public val note: String = "",
    public val maxCharacters: Int = 140
  )
}
