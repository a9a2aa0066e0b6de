/*
 * Registers two destinations in the request-review navigation graph that wrap the shared add-note
 * and add-picture screens, so this flow can open them and get their results back through the
 * supplied result back navigators.
 */
package me.greenlight.movemoney.v3.requestreview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator

import me.greenlight.movemoney.ui.addnote.AddNoteScreen
import me.greenlight.movemoney.ui.addnote.AddNoteScreenResult
import me.greenlight.movemoney.ui.picture.AddPictureScreen
import me.greenlight.movemoney.ui.picture.AddPictureScreenResult

/**
 * When the caller gives no arguments, the note starts empty and is capped at 140 characters.
 */
@RequestReviewNavGraph
@Destination
@Composable
fun RequestReviewAddNoteScreen(
	navigator: DestinationsNavigator,
	resultBackNavigator: ResultBackNavigator<AddNoteScreenResult>,
	note: String = "",
	maxCharacters: Int = 140
) {
	AddNoteScreen(
		navigator = navigator,
		resultBackNavigator = resultBackNavigator,
		note = note,
		maxCharacters = maxCharacters
	)
}

@RequestReviewNavGraph
@Destination
@Composable
fun RequestReviewAddPictureScreen(
	navigator: ResultBackNavigator<AddPictureScreenResult>,
	modifier: Modifier = Modifier
) {
	AddPictureScreen(
		navigator = navigator,
		modifier = modifier
	)
}
