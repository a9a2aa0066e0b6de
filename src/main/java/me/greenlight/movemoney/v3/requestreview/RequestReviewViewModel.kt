/*
 * Drives a request review screen by loading its details for one request id, letting the user
 * attach a note and a picture, and then submitting the chosen action. A private state flow holds
 * Loading, Error or Loaded. The public state merges it with the head of a UI event queue. Most
 * handlers cast the state to Loaded, so they may only run after a successful load. A submit
 * response does not change the screen itself; it queues a toast and then a finish event for the UI
 * to act on.
 */
package me.greenlight.movemoney.v3.requestreview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.greenlight.common.extensions.orNullIf
import me.greenlight.common.utils.GLLog
import me.greenlight.dagger.compose.AssistedViewModelFactory
import me.greenlight.movemoney.ui.picture.PictureInfo
import me.greenlight.ui.event.UiEventQueue
import me.greenlight.ui.util.UiMessage

class RequestReviewViewModel @AssistedInject constructor(
    private val repository: RequestReviewRepository,
    @Assisted private val requestId: String,
    @Assisted private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val uiEventQueue = UiEventQueue()
    /**
     * Starts in Loading so the screen shows progress before the first fetch completes; the same
     * value seeds the public state.
     */
    private val _state = MutableStateFlow<RequestReviewState>(RequestReviewState.Loading(null))

    // A loaded state always carries the current UI event (or null when it is not a review event).
    val state = combine(
        _state,
        uiEventQueue.event
    ) { state, event ->
        (state as? RequestReviewState.Loaded)?.copy(uiEvent = event as? RequestReviewEvent) ?: state
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), _state.value)

    init {
        loadScreenDetails()
    }

    /**
     * The cast throws ClassCastException when the state is Loading or Error, so every caller
     * assumes the details have already loaded.
     */
    private fun RequestReviewState.asLoaded() = this as RequestReviewState.Loaded

    /**
     * Launching lets callers stay non-suspending while the queue call runs in the view model's
     * scope.
     */
    private fun emitUiEvent(event: RequestReviewEvent) {
        viewModelScope.launch {
            uiEventQueue.emitEvent(event)
        }
    }

    /**
     * Clearing the event by id lets the combined state move on to the next queued event, or to
     * null.
     */
    fun clearEvent(id: Long) {
        viewModelScope.launch {
            uiEventQueue.clearEvent(id)
        }
    }

    fun loadScreenDetails() {
        // Resetting to Loading first means a retry from Error shows progress again instead of the
        // stale error.
        _state.value = RequestReviewState.Loading(null)

        viewModelScope.launch {
            val result = repository.getScreenDetails(requestId)

            result.onFailure { exception ->
                GLLog.e(TAG, "Failed to load screen details: $exception")
                _state.value = RequestReviewState.Error(null)
            }
            result.onSuccess { details ->
                _state.value = RequestReviewState.Loaded(
                    childImage = details.image,
                    childName = details.childName,
                    title = details.title,
                    subtitle = details.subtitle,
                    childNote = details.note,
                    parentNote = null,
                    parentPictureInfo = null,
                    primaryCta = details.primaryCta,
                    secondaryCta = details.secondaryCta,
                    childCardId = details.childCardId,
                    submitInProgress = false,
                    uiEvent = null
                )
            }
        }
    }

    fun onCtaClicked(cta: RequestReviewDTO.CtaButton) {
        // The snapshot taken here supplies the note and picture sent to the server, so edits made
        // after the tap are not submitted.
        val state = _state.value.asLoaded()
        // submitInProgress is only reset by a later load. A Success or Failure response leaves it true
        // while the flow finishes.
        _state.value = state.copy(submitInProgress = true)

        viewModelScope.launch {
            val result = repository.submitRequest(
                requestId = requestId,
                action = cta.action,
                message = state.parentNote,
                imageUuid = state.parentPictureInfo?.uuid
            )

            result.onFailure { exception ->
                GLLog.e(TAG, "Failed to submit request: $exception")
                // A thrown or transport failure replaces the whole screen with Error. A Failure
                // response, by contrast, keeps the screen and queues a toast and a finish event.
                _state.value = RequestReviewState.Error(null)
            }
            result.onSuccess { response ->
                when (response) {
                    is RequestReviewDTO.Submit.Response.Failure -> {
                        GLLog.w(TAG, "Failed to submit request: ${response.message}")
                        emitUiEvent(RequestReviewEvent.ShowErrorToast(UiMessage(response.message)))
                        emitUiEvent(RequestReviewEvent.FinishFlow)
                    }

                    is RequestReviewDTO.Submit.Response.Success -> {
                        emitUiEvent(RequestReviewEvent.ShowSuccessToast(UiMessage(response.message)))
                        emitUiEvent(RequestReviewEvent.FinishFlow)
                    }
                }
            }
        }
    }

    /**
     * The note is stored only when it has non-blank text, so a note of "   " is kept as null and
     * is not sent with the submit.
     */
    fun onNoteChanged(note: String) {
        _state.update {
            it.asLoaded().copy(parentNote = note.orNullIf { it.isBlank() })
        }
    }

    fun onNoteClicked() {
        val note = _state.value.asLoaded().parentNote
        // A missing note is passed as an empty string so the note editor always gets text.
        emitUiEvent(RequestReviewEvent.NavigateToAddNote(note.orEmpty()))
    }

    fun onPictureChanged(info: PictureInfo?) {
        _state.update {
            it.asLoaded().copy(parentPictureInfo = info)
        }
    }

    fun onPictureClicked() {
        val loaded = _state.value.asLoaded()
        emitUiEvent(
            RequestReviewEvent.NavigateToAddPicture(
                loaded.childCardId.toInt(),
                loaded.parentPictureInfo
            )
        )
    }

    /**
     * Dagger supplies the repository, and the caller supplies the request id and saved state when
     * it creates the view model.
     */
    @AssistedFactory
    interface Factory : AssistedViewModelFactory {
        fun create(requestId: String, savedStateHandle: SavedStateHandle): RequestReviewViewModel
    }

    companion object {
        private const val TAG = "RequestReviewViewModel"
    }
}
