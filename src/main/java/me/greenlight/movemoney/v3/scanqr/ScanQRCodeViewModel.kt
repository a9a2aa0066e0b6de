/*
 * Loads the scan-QR screen content from a repository and exposes it to the UI as a read-only state
 * flow. Construction starts a load, and refresh repeats it: each load first sets Loading, then a
 * coroutine replaces it with Data on success or NetworkError on failure.
 */
package me.greenlight.movemoney.v3.scanqr

import androidx.compose.runtime.Immutable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import me.greenlight.common.utils.GLLog
import me.greenlight.dagger.compose.AssistedViewModelFactory

class ScanQRCodeViewModel(
    private val repository: ScanQRCodeRepository,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _state: MutableStateFlow<State> =
        MutableStateFlow(State.Loading)
    val state = _state.asStateFlow()

    init {
        loadData()
    }

    private fun loadData() {
        // Resetting first means a refresh after an error or loaded data shows Loading until the
        // new result arrives.
        _state.update { State.Loading }
        // Overlapping refreshes each write their own result, so the state ends with whichever
        // request finishes last.
        viewModelScope.launch {
            repository.getScanQRCodeData()
                .onFailure {
                    GLLog.e(TAG, "Failed to load data ${it.message}")
                    // Every failure maps to the same NetworkError state, whatever its cause.
                    _state.update { State.NetworkError }
                }
                .onSuccess {
                    // The previous state is ignored, and the four result fields are copied into a
                    // new Data.
                    _state.update { data ->
                        State.Data(
                            title = it.title,
                            url = it.url,
                            cta = it.cta,
                            ctaDisclaimer = it.ctaDisclaimer
                        )
                    }

                }
        }
    }

    fun refresh() {
        loadData()
    }

    interface Factory : AssistedViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): ScanQRCodeViewModel
    }

    @Immutable
    sealed class State {
        object Loading : State()
        object NetworkError : State()
        data class Data(
            val title: String,
            val url: String,
            val cta: String,
            val ctaDisclaimer: String,
        ) : State()
    }

    companion object {
        private const val TAG = "ScanQRCodeViewModel"
    }
}
