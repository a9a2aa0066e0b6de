/*
 * Drives a screen that attaches one picture to a card comment. A private MutableStateFlow holds
 * the picture info and an uploading flag. Its picture info is mirrored into SavedStateHandle, and
 * the flow is combined with a UiEventQueue to expose UiState. An upload asks RulesApi for a signed
 * upload URL under a fresh UUID, sends the file through ImageUploader, then asks for the readable
 * URL and stores both as PictureInfo. A failure resets the flag and queues an error toast, which
 * the UI acknowledges through clearEvent.
 */
package me.greenlight.movemoney.ui.picture

import android.os.ParcelFileDescriptor
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.io.use
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx2.await
import java.util.UUID
import me.greenlight.common.utils.GLLog
import me.greenlight.dagger.compose.AssistedViewModelFactory
import me.greenlight.movemoney.R
import me.greenlight.movemoney.navArgs
import me.greenlight.platform.core.data.rules.RulesApi
import me.greenlight.ui.event.UiEventQueue

class AddPictureViewModel @AssistedInject constructor(
    @Assisted private val savedStateHandle: SavedStateHandle,
    private val rulesApi: RulesApi,
    private val imageUploader: ImageUploader,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {

    private val uiEventQueue = UiEventQueue()
    /**
     * Must stay above _state: Kotlin initializes properties in declaration order, and
     * initialState() reads navArgs.
     */
    private val navArgs: AddPictureScreenNavArgs = savedStateHandle.navArgs()
    private val _state = MutableStateFlow(initialState())
    private val cardId: Int = navArgs.cardId

    /**
     * While collected, each state emission also writes pictureInfo to saved state.
     * WhileSubscribed(5000) stops that upstream work 5 seconds after the last collector leaves.
     * The initial value is built from the current state with no event.
     */
    val state: StateFlow<UiState> = _state
        .onEach { savedStateHandle[SS_PICTURE_INFO] = it.pictureInfo }
        .combine(uiEventQueue.event) { state, uiEvent ->
            state.toUiState(uiEvent as? UiEvent)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            _state.value.toUiState(null)
        )

    /**
     * Awaits the Rx call. A transport error is rethrown, and a missing signedRequest throws
     * IllegalStateException. The caller's runCatching catches both.
     */
    private suspend fun createSignedUrl(imageUuid: String): String {
        val result = rulesApi.createCardCommentImageUrl(cardId, imageUuid).await()
        result.error()?.let { throw it }
        return result.response()?.body()?.signedRequest ?: error("Signed request is null")
    }

    /**
     * emitEvent suspends, so it runs in its own viewModelScope coroutine rather than inside the
     * upload coroutine.
     */
    private fun emitUiEvent(uiEvent: UiEvent) {
        viewModelScope.launch {
            uiEventQueue.emitEvent(uiEvent)
        }
    }

    /**
     * A null response, body or signedRequest throws IllegalStateException, which is turned into
     * the upload error toast.
     */
    private suspend fun getUploadedPictureUrl(imageUid: String): String =
        checkNotNull(rulesApi.cardCommentImageUrl(cardId, imageUid).await().response()?.body()?.signedRequest) {
            "Resolved signedRequest for picture is null"
        }

    /**
     * The value saved in SavedStateHandle wins over the navigation argument. When there is no
     * saved value, the screen starts with the picture passed in.
     */
    private fun initialState(): PictureState =
        PictureState(
            pictureInfo = savedStateHandle.get<PictureInfo>(SS_PICTURE_INFO) ?: navArgs.pictureInfo,
            isUploading = false
        )

    /**
     * The remove button is shown exactly when a picture is set.
     */
    private fun PictureState.toUiState(uiEvent: UiEvent?) =
        UiState(
            pictureInfo = pictureInfo,
            isUploading = isUploading,
            showRemovePhotoButton = pictureInfo != null,
            uiEvent = uiEvent
        )

    /**
     * The UI passes the id of the event it has handled so the queue can drop it.
     */
    fun clearEvent(eventId: Long) {
        viewModelScope.launch {
            uiEventQueue.clearEvent(eventId)
        }
    }

    /**
     * Does not touch isUploading, so an upload still running sets pictureInfo again when it
     * succeeds.
     */
    fun removePicture() {
        _state.update { state -> state.copy(pictureInfo = null) }
    }

    fun uploadPicture(picture: ParcelFileDescriptor) {
        viewModelScope.launch(ioDispatcher) {
            // getAndUpdate sets the flag and returns the previous state in one atomic step. If an
            // upload was already running, this call does nothing.
            if (_state.getAndUpdate { state -> state.copy(isUploading = true) }.isUploading) {
                return@launch
            }
            // use closes the descriptor after both success and failure.
            picture.use {
                runCatching {
                    // The same UUID names the upload and is later used to look up the readable
                    // URL.
                    val uuid = UUID.randomUUID().toString()
                    val uploadUrl = createSignedUrl(uuid)
                    imageUploader.upload(picture.fileDescriptor, uploadUrl)
                    val imageUrl = getUploadedPictureUrl(uuid)
                    PictureInfo(uuid, imageUrl)
                }
                    .onSuccess { pictureInfo ->
                        GLLog.d(TAG, "Successfully uploaded picture. Info: $pictureInfo")
                        // Publishing the new info here also clears the flag, in the same update.
                        _state.update { state ->
                            state.copy(
                                pictureInfo = pictureInfo,
                                isUploading = false
                            )
                        }
                    }
                    .onFailure { throwable ->
                        GLLog.e(TAG, "Couldn't upload picture. Reason: $throwable")
                        _state.update { state ->
                            state.copy(
                                isUploading = false
                            )
                        }
                        // Queued after the flag reset; the toast stays in UiState until clearEvent
                        // is called with its id.
                        emitUiEvent(UiEvent.ShowErrorToast(R.string.add_picture_upload_error_message))
                    }
            }
        }
    }

    @AssistedFactory
    interface Factory : AssistedViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): AddPictureViewModel
    }

    data class UiState(
        val pictureInfo: PictureInfo?,
        val isUploading: Boolean,
        val showRemovePhotoButton: Boolean,
        val uiEvent: UiEvent?
    )

    data class PictureState(
        val pictureInfo: PictureInfo?,
        val isUploading: Boolean
    ) {
        override fun toString(): String = "State(pictureInfo=$pictureInfo, isUploading=$isUploading)"
    }

    sealed class UiEvent : me.greenlight.ui.event.UiEvent() {
        data class ShowErrorToast(@StringRes val messageResId: Int) : UiEvent()
    }

    companion object {
        const val TAG = "AddPicture"

        /**
         * Key under which pictureInfo survives process recreation.
         */
        private const val SS_PICTURE_INFO = "saved-state:picture-info"
    }
}
