/*
 * Shows a note editor: AddNote keeps an AddNoteStateHolder in saveable state, collects its UiState
 * with the lifecycle and passes the text and callbacks to AddNoteContent. AddNoteContent draws a
 * top bar with back and done actions, a message icon beside the text field and a badge under it.
 * When the state carries a ShakeLabel event, the badge shakes with haptic feedback, and the event
 * then goes back to the holder's clearEvent. The field gets focus and the keyboard each time the
 * screen resumes. NoteTextField styles a BasicTextField in the content color of the current
 * surface.
 */
package me.greenlight.movemoney.ui.note

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.delay
import me.greenlight.movemoney.R
import me.greenlight.movemoney.animation.shakeTextKeyframes
import me.greenlight.movemoney.ui.makeWindowSoftInputModeResizable
import me.greenlight.ui.component.Button
import me.greenlight.ui.component.Component
import me.greenlight.ui.element.Element
import me.greenlight.ui.element.Icon
import me.greenlight.ui.element.LocalSurfaceColor
import me.greenlight.ui.element.Sm
import me.greenlight.ui.element.byName
import me.greenlight.ui.token.GLUiTheme
import me.greenlight.ui.token.greenlightDarkColors

/**
 * Used as the limit given to the state holder when a caller passes no maxCharacters.
 */
const val DefaultAddNoteMaxCharacters = 140

@Composable
fun AddNote(
    note: String,
    onCloseClick: () -> Unit,
    onDoneClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    doneButtonText: String = stringResource(R.string.add_note_done_button_default_label),
    maxCharacters: Int = DefaultAddNoteMaxCharacters,
) {
    // Only maxCharacters is a key, so a new maxCharacters builds a fresh holder from the current
    // note. A later change to note alone is ignored while the saved holder lives, and the holder
    // is restored through AddNoteStateHolder.Saver after recreation.
    val addNoteStateHolder by rememberSaveable(maxCharacters, stateSaver = AddNoteStateHolder.Saver) {
        mutableStateOf(AddNoteStateHolder(note, maxCharacters))
    }
    val uiState by addNoteStateHolder.state().collectAsStateWithLifecycle()

    AddNoteContent(
        doneButtonText = doneButtonText,
        state = uiState,
        onBackClick = onCloseClick,
        onDoneClick = { onDoneClick(uiState.text) },
        onNoteChanged = addNoteStateHolder::onTextChanged,
        onEventHandled = addNoteStateHolder::clearEvent,
        modifier = modifier
    )
}

@Composable
private fun AddNoteContent(
    doneButtonText: String,
    state: AddNoteStateHolder.UiState,
    onBackClick: () -> Unit,
    onDoneClick: () -> Unit,
    onNoteChanged: (String) -> Unit,
    onEventHandled: (AddNoteStateHolder.UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusRequester = remember { FocusRequester() }
    val keyboard = LocalSoftwareKeyboardController.current
    val shakeLabelOffsetX = remember { Animatable(0f) }
    val haptics = LocalHapticFeedback.current
    val stateEvent = state.uiEvent

    // Keyed on the event, so a new or cleared event cancels a running shake. onEventHandled runs
    // only after the animation finishes, so a cancelled shake never reports its event.
    LaunchedEffect(stateEvent) {
        when (stateEvent) {
            is AddNoteStateHolder.UiEvent.ShakeLabel -> {
                haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                // The target is the same as the start value of 0, so the keyframes move the badge
                // sideways and then bring it back to rest.
                shakeLabelOffsetX.animateTo(0f, animationSpec = shakeTextKeyframes)
                onEventHandled(stateEvent)
            }
            null -> Unit
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The Unit key starts this once per entry into composition. repeatOnLifecycle runs the block
    // again on every return to RESUMED, so coming back to the screen focuses the field and reopens
    // the keyboard. Focus is requested first and the keyboard is shown 100 ms later. If no
    // keyboard controller is present, only focus happens.
    LaunchedEffect(Unit) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            focusRequester.requestFocus()
            delay(100)
            keyboard?.show()
        }
    }

    makeWindowSoftInputModeResizable()
    val horizontalAlignment = Alignment.Start
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ) {
        Component.TopNavBar.Back.Button(
            title = "",
            buttonText = doneButtonText,
            onBackClick = onBackClick,
            onButtonClick = onDoneClick,
        )

        Column(
            modifier = Modifier
                .padding(GLUiTheme.spacing.md)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weight gives the row the height left in the column, which places the badge under
            // the whole text area.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon.MessageFilled.Xs(tint = GLUiTheme.colors.onPrimarySurface)

                Element.Space.Horizontal.Sm()

                // fillMaxSize makes the whole area beside the icon part of the field. The tag lets
                // UI tests find the field.
                NoteTextField(
                    text = state.text,
                    onNoteChanged = onNoteChanged,
                    modifier = Modifier
                        .fillMaxSize()
                        .focusRequester(focusRequester)
                        .testTag("moveMoney:noteTextField")
                )

            }
            // The offset lambda reads the animated value during layout, so the shake moves the
            // badge without recomposing it. The value is read as dp and rounded to pixels; for
            // example, 4f becomes 8 px at density 2.
            Element.Badge.byName(
                name = state.labelType,
                text = state.labelText(),
                modifier = Modifier
                    .offset { IntOffset(Dp(shakeLabelOffsetX.value).roundToPx(), 0) }
                    .align(Alignment.CenterHorizontally),
            )
        }
    }
}

@Preview
@Composable
private fun AddNoteScreenPreview() {
    GLUiTheme {
        AddNote(
            note = "preview",
            onDoneClick = {},
            onCloseClick = {},
        )
    }
}

@Preview
@Composable
private fun AddNoteSmallPreview() {
    GLUiTheme {
        AddNote(
            note = "preview",
            onDoneClick = {},
            onCloseClick = {},
        )
    }
}

@Preview
@Composable
private fun AddNoteScreenDarkPreview() {
    GLUiTheme(colors = greenlightDarkColors()) {
        AddNote(
            note = "preview",
            onDoneClick = {},
            onCloseClick = {},
        )
    }
}

@Composable
private fun NoteTextField(
    text: String,
    onNoteChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Picks the content color that pairs with the surface color provided by LocalSurfaceColor, so
    // the text, cursor and selection share one color.
    val color = contentColorFor(LocalSurfaceColor.current)
    // The handle uses the full color. The selection background uses 12% alpha so selected text
    // stays readable.
    val selectionColors = TextSelectionColors(
        handleColor = color,
        backgroundColor = color.copy(alpha = 0.12f)
    )
    // The selection colors apply only inside this text field.
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        BasicTextField(
            value = text,
            onValueChange = onNoteChanged,
            textStyle = GLUiTheme.typography.body1.copy(color = color),
            cursorBrush = SolidColor(color),
            modifier = modifier
        )
    }
}
