/*
 * Hosts the note editor as a navigation destination and sends its outcome back to the opening
 * screen through the result navigator.
 */
package me.greenlight.movemoney.ui.addnote

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import me.greenlight.movemoney.ui.note.AddNote
import me.greenlight.ui.Screen

@Composable
fun AddNoteScreen(
  navigator: DestinationsNavigator,
  resultBackNavigator: ResultBackNavigator<AddNoteScreenResult>,
  note: String,
  maxCharacters: Int = 140,
) {
  Screen {
    // Closing navigates back with no result, while Done navigates back with the edited text
    // wrapped in AddNoteScreenResult.
    AddNote(
      note = note,
      onCloseClick = {
        resultBackNavigator.navigateBack()
      },
      onDoneClick = { newNote ->
        resultBackNavigator.navigateBack(AddNoteScreenResult(newNote))
      },
      maxCharacters = maxCharacters,
      modifier = Modifier.fillMaxSize()
    )
  }
}
