/*
 * Holds a note's text under a character limit and exposes it to Compose as a StateFlow of UiState.
 * Edits go through onTextChanged. Input within the limit replaces the stored text. Input over the
 * limit leaves the text unchanged and queues a shake event instead. state() combines the stored
 * text with the head of the event queue, so the UI must call clearEvent after handling an event
 * before the next one surfaces. The Saver keeps only InternalState, so queued events are lost on
 * restore.
 */
package me.greenlight.movemoney.ui.note

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.parcelize.Parcelize
import me.greenlight.movemoney.R
import java.util.UUID

/**
 * Composable class intended to hold the state of a note text.
 * - Automatically computes whether or not we are in a valid state
 * - Provides a public UI state for the UI presentation layer
 * - Persists the state when backgrounding the app with [Saver]
 *
 */
class AddNoteStateHolder(
    text: String,
    maxCharacters: Int,
) {

    @Parcelize
    data class InternalState(val text: String, val maxCharacters: Int) : Parcelable

    /**
     * Starts empty so that init fills it through onTextChanged's normal length check.
     */
    private val internalState = MutableStateFlow(InternalState(text = "", maxCharacters))

    private val uiEvents = MutableStateFlow<List<UiEvent>>(emptyList())

    sealed class UiEvent : Parcelable {
        abstract val id: Long

        @Immutable
        @Parcelize
        data class ShakeLabel(override val id: Long = UUID.randomUUID().mostSignificantBits) : UiEvent()
    }

    init {
        // Truncating first means the initial text always fits, so init never queues a shake.
        onTextChanged(text.take(maxCharacters))
    }

    data class UiState(
        val text: String,
        val labelType: String,
        val uiEvent: UiEvent?,
        val charactersLeft: Int,
    ) {

        @Composable
        fun labelText(): String {
            return stringResource(R.string.add_note_character_count_label, charactersLeft)
        }
    }

    companion object {

        val Saver: Saver<AddNoteStateHolder, Any> = run {
            val internalStateKey = "InternalState"
            // Restore builds a fresh holder, which runs init again and re-truncates the saved
            // text.
            mapSaver(
                save = {
                    mapOf(
                        internalStateKey to it.internalState.value,
                    )
                },
                restore = {
                    val state = it[internalStateKey] as InternalState
                    AddNoteStateHolder(state.text, state.maxCharacters)
                },
            )
        }
    }

    private fun computeUiState(
        internalState: InternalState,
        uiEvent: UiEvent?,
    ): UiState {
        // With a limit of 10, 4 characters leave 6, giving "neutral". 5 characters leave 5, giving
        // "warning".
        val charactersLeft = internalState.maxCharacters - internalState.text.length
        return UiState(
            text = internalState.text,
            labelType = if (charactersLeft > 5) "neutral" else "warning",
            uiEvent = uiEvent,
            charactersLeft = charactersLeft,
        )
    }

    private fun pushUiEventIf(
        event: UiEvent,
        filter: (List<UiEvent>) -> Boolean = { true },
    ) {
        // Compare-and-set retry loop: each attempt re-reads the list and re-runs the filter, so
        // concurrent pushes are not lost.
        do {
            val currentEvents = uiEvents.value
            val newEvents = if (filter(currentEvents)) currentEvents + event else currentEvents
        } while (!uiEvents.compareAndSet(currentEvents, newEvents))
    }

    fun clearEvent(event: UiEvent) {
        do {
            val currentEvents = uiEvents.value
            val newEvents = currentEvents.filter { it.id != event.id }
        } while (!uiEvents.compareAndSet(currentEvents, newEvents))
    }

    fun onTextChanged(text: String) {
        val charactersLeft = internalState.value.maxCharacters - text.length
        when {
            // While the newest queued event is already a shake, further over-limit typing adds
            // nothing, so shakes never pile up back to back.
            charactersLeft < 0 -> pushUiEventIf(UiEvent.ShakeLabel()) { it.lastOrNull() !is UiEvent.ShakeLabel }
            else -> do {
                val currentValue = internalState.value
            } while (!internalState.compareAndSet(currentValue, currentValue.copy(text = text)))
        }
    }

    @Composable
    fun state(): StateFlow<UiState> {
        val composableScope = rememberCoroutineScope()
        return remember(this) {
            // Only the first queued event reaches the UI. distinctUntilChanged stops re-emission
            // when events behind the head change.
            combine(internalState, uiEvents.map { it.firstOrNull() }.distinctUntilChanged()) { state, event ->
                computeUiState(state, event)
            }.stateIn(composableScope, SharingStarted.Eagerly, computeUiState(internalState.value, null))
        }
    }
}
